/*
 * Looks up the agent and policy details for one policy number. The agent is found first; policy
 * type and occupation code come from the ordmast bean, or from the indmast bean when ordmast has
 * none. The result is a four-slot String array of agent name, license number, policy type and
 * occupation code, with a single space in any slot that has no source.
 */
package rte.bl.underwrite.unwregion;

import insure.PlanSpec;
import insure.PlanType;

import layout.bean.cunderwrite.AgentRecord;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.OrdmastBean;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

public class RteSearchAgent extends MrteUsr {
  /**
   * Only a String is accepted, because result casts the parameter straight to the policy number.
   */
  public boolean paramOK(Object param) {
    System.out.println("check Param ");
    if (param instanceof String) {
      return true;
    }
    return false;
  }

  public Object result(Object param) throws Exception {
    System.out.println("===== RteSearchAgent =====");
    String policyNo = (String) param;
    System.out.println("policyNo = "+policyNo);
    String[] result = new String[4];

    CunderwriteCenter udwCenter = new CunderwriteCenter();
    PolicyData pData = new PolicyData();
    // The null check below treats a missing record as "no agent", and in that case no policy table
    // is consulted at all.
    Record agentRec = AgentRecord.getRecord(udwCenter.getAgentByPolicyNo(user,policyNo));
    System.out.println("agentRec : "+agentRec);
    if (agentRec != null) {
      result[0] = agentRec.get("agentName");
      result[1] = agentRec.get("licenseNo");

      // get policy type and occupationCode from ordmast, else from indmast
      OrdmastBean ordBean = pData.getOrdmastByPolicyNo(user,policyNo);
      System.out.println("ordBean : "+ordBean);
      // Both master beans are fetched even when ordmast alone will be used.
      IndmastBean indBean = pData.getIndmastByPolicyNo(user,policyNo);
      if (ordBean != null) {
        // PA plans are reported as type "P" instead of asking PlanSpec, so PlanSpec is never
        // consulted for them.
        if (PlanType.isPAPlan(ordBean.getPlanCode())) {
          System.out.println("PA Plan = true");
          result[2] = "P";
        }
        else {
          result[2] = PlanSpec.getPlan(ordBean.getPlanCode()).policyType();
        }
        result[3] = ordBean.getOccupationCode();
      }
      else if (indBean != null) {
        result[2] = PlanSpec.getPlan(indBean.getPlanCode()).policyType();
        result[3] = indBean.getOccupationCode();
      }
      else {
        // The agent exists but neither master holds the policy, so only the last two slots are
        // blanked.
        result[2] = " ";
        result[3] = " ";
      }
    }
    else {
      result[0] = " ";
      result[1] = " ";
      result[2] = " ";
      result[3] = " ";
    }

    System.out.println("occ = "+result[3]);
    return result;
  }

	public static void main(String[] argv) throws Exception {
		// Runs one lookup for the first argument and discards the array.
		new RteSearchAgent().result(argv[0]);
	}
}
