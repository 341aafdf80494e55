// Stand-in for the platform (see README): an open form.
package kd.bos.form;

public interface IFormView {
    FormShowParameter getFormShowParameter();

    <T> T getControl(String key);

    void showForm(FormShowParameter parameter);
}
