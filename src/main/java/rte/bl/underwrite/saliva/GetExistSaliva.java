/*
 * Builds the fixed-layout Rgetsaliva reply for one application, found by temp policy number, and
 * returns its bytes. Application, insured, guardian and policy-date data come from CbranchCenter
 * and CunderwriteCenter lookups. The saliva row adds the tube date, lab date and result. When the
 * action starts with 'D', that saliva row is deleted after its values are copied, so the reply
 * still shows what was removed.
 */
package rte.bl.underwrite.saliva;

import java.util.Vector;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbguardianBean;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.SalivaBean;
import layout.underwrite.Rgetsaliva;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

/**
 * build the saliva record of an application; action 'D' also deletes the stored saliva entry
 */
public class GetExistSaliva extends MrteUsr
{
  /**
   * Expects a four-string array in the order getNS101 takes them: branch, temp policy number,
   * relation, action.
   */
  public boolean paramOK(Object obj) {
    return CheckParam.checkStringArray(obj,4);
  }
  public Object result(Object obj) throws Exception {
    String[] param = (String[]) obj;
    return getNS101(param[0],param[1],param[2],param[3]);
  }
  public byte[] getNS101(String branch,String tempPolicyNo,String relation,String action) throws Exception {
    Vector res = new Vector();
    Rgetsaliva rgs = new Rgetsaliva();
    CbranchCenter cbr = new CbranchCenter();
    CunderwriteCenter cu = new CunderwriteCenter();
    NbapplicationBean ap = cbr.getNbapplicationByTempPolicyNo(user,tempPolicyNo);
    // Only a missing application aborts the call; missing insured, guardian, period or saliva rows
    // just leave those fields at their defaults.
    if ( ap == null ) throw new Exception("ns101 not found");
    // Both dates get the M.clears('0',8) default first, so they stay filled when no saliva row is
    // found.
    rgs.set(' ');
    rgs.set("getTubeDate",M.clears('0',8));
    rgs.set("fromLabDate",M.clears('0',8));
    rgs.set   ("branch",ap.getCaseOwnerBranch());
    rgs.set   ("tempPolicyNo",ap.getTempPolicyNo());
    NbinsuredBean ins = cbr.getNbinsuredByTempPolicyNo(user,tempPolicyNo);
    if ( ins != null ) {
      rgs.set ("preName",ins.getPreName());
      rgs.set ("firstName",ins.getFirstName());
      rgs.set ("lastName",ins.getLastName());
      rgs.set ("idNo",ins.getIdNo());
    }
    NbguardianBean gd = cbr.getNbguardianByTempPolicyNo(user,tempPolicyNo);
    if ( gd != null ) {
      rgs.set ("p_preName",gd.getPreName());
      rgs.set ("p_firstName",gd.getFirstName());
      rgs.set ("p_lastName",gd.getLastName());
    }
    rgs.set("applicationNo",ap.getApplicationNo());
    if ( M.itis(ap.getYymm(),'0') ) rgs.set("policyDate",M.clears('0',8));
    else {
      ApplnYYMMBean apl = cu.getApplnYYMMByApplicationNo(user,ap.getYymm(),ap.getApplicationNo());
	  if ( apl != null ) rgs.set("policyDate",apl.getPolicyDate());
    }
    // The branch argument is used only for this lookup; the branch in the reply comes from the
    // application's case-owner branch.
    SalivaBean sva = cu.getSalivaByRelation(user,branch,tempPolicyNo,relation);
    if ( sva != null ) {
      rgs.set("getTubeDate",sva.getGetTubeDate());
      rgs.set("fromLabDate",sva.getFromLabDate());
      rgs.set("result",sva.getResult());
      // An empty action string would throw here, but only when a saliva row exists.
      if ( action.charAt(0) == 'D' ) {
        cu.deleteSaliva(user,sva.getBranch(),sva.getTempPolicyNo(),sva.getRelation());
      }
    }
    return rgs.getBytes();
  }
}
