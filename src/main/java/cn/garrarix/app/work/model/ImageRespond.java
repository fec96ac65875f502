/*
 * Flat upload reply: status code, message and the returned image path, all as public fields.
 */
package cn.garrarix.app.work.model;

/**
 * 上传图片的返回，path 为图片地址。
 */
public class ImageRespond {
    public int result;
    public String message;
    public String path;
}
