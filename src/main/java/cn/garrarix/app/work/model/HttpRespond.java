/*
 * Fields are public and mutable; T is chosen per call, for example String when the payload arrives
 * encrypted and the caller decrypts data itself.
 */
package cn.garrarix.app.work.model;

/**
 * 通用接口返回：result 1 成功，0 失败，-1 登录失效；部分接口另带 moheConfig、MhPassback、idCerKey。
 */
public class HttpRespond<T> {
    public int result;
    public String message;
    public T data;
    public MoheConfig moheConfig;
    public String MhPassback;
    public String idCerKey;

    /**
     * 魔盒(Octopus) SDK 初始化参数。
     */
    public static class MoheConfig {
        public String partnerCode;
        public String partnerKey;
    }
}
