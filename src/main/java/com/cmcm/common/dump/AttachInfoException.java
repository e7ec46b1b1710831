/*
 * Unchecked exception that carries an extra info string, exposed through getInfo.
 */
package com.cmcm.common.dump;

/**
 * 带附加信息的异常
 */
public class AttachInfoException extends RuntimeException {

    private static final long serialVersionUID = 1945355163434843403L;
    private String info;

    public String getInfo() {
        return info;
    }
}
