// Stand-in for the Octopus (Tongdun) SDK's cn.fraudmetrix.octopus.aspirit.main.OctopusTaskCallBack:
// the end of a channel task; stateCode 0 = authorised and result is the task id.
package cn.fraudmetrix.octopus.aspirit.main;

public interface OctopusTaskCallBack {

    void onCallBack(int stateCode, String result);
}
