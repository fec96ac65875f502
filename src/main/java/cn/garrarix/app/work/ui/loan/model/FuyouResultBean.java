/*
 * Maps an XML RESPONSE element onto public string fields through XStream aliases. Each field is
 * bound to the upper-case tag named in its annotation, such as RESPONSECODE to code and
 * RESPONSEMSG to message.
 */
package cn.garrarix.app.work.ui.loan.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The class alias takes effect only once XStream processes the annotations, for example through
 * processAnnotations on this class.
 */
@XStreamAlias("RESPONSE")
public class FuyouResultBean {
    @XStreamAlias("VERSION")
    public String version;
    @XStreamAlias("MCHNTCD")
    public String mchntcd;
    @XStreamAlias("VER")
    public String ver;
    @XStreamAlias("ORDERID")
    public String orderid;
    @XStreamAlias("AMT")
    public String amt;
    @XStreamAlias("RESPONSECODE")
    public String code;
    @XStreamAlias("RESPONSEMSG")
    public String message;
    @XStreamAlias("TYPE")
    public String type;
    @XStreamAlias("SIGNTP")
    public String signtp;
    @XStreamAlias("REM1")
    public String rem1;
    @XStreamAlias("REM2")
    public String rem2;
    @XStreamAlias("REM3")
    public String rem3;
    @XStreamAlias("SIGN")
    public String sign;
    @XStreamAlias("BANKCARD")
    public String bankcard;
    @XStreamAlias("MCHNTORDERID")
    public String mchntorderid;

}
