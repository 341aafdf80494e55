// Stand-in for the platform (see README).
package kd.bos.form;

public enum ShowType {
    Modal
}
