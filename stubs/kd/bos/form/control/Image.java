// Stand-in for the platform (see README): an image control.
package kd.bos.form.control;

public class Image {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
