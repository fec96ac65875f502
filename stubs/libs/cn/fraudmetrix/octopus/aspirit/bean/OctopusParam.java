// Stand-in for the Octopus (Tongdun) SDK's cn.fraudmetrix.octopus.aspirit.bean.OctopusParam:
// extra values for a channel task; the app sets only the passback value (the field name is the SDK's).
package cn.fraudmetrix.octopus.aspirit.bean;

public class OctopusParam {

    public String passbackarams;
}
