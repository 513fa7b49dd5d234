/*
 * Updates a policy's agent and occupation code from a String[4] of policyNo, agent name, license
 * number and occupation input. The agent is rewritten first. The occupation, converted through
 * DMUtility.getOccupationCode, then goes to the ordmast record if one exists, otherwise to the
 * indmast record. The Boolean result is true only when the agent and one master record were both
 * updated.
 */
package rte.bl.underwrite.unwregion;

import layout.bean.cunderwrite.AgentBean;
import layout.bean.cunderwrite.AgentRecord;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class RteUpdateAgent extends MrteUsr {
  Record mst = null;

  public boolean paramOK(Object param) {
    System.out.println("check Param ");
    return CheckParam.checkStringArray(param,4);
  }

  public Object result(Object param) throws Exception {
    System.out.println("===== Rte Update Agent =====");
    String[] pm = (String[])param;

    CunderwriteCenter udwCenter = new CunderwriteCenter();
    PolicyData pData = new PolicyData();
    // agt is kept as fetched, because updateAgent takes this bean together with the edited one
    // built from its record; the ordmast and indmast updates follow the same pairing.
    AgentBean agt = udwCenter.getAgentByPolicyNo(user, pm[0]);
    Record agentRec = AgentRecord.getRecord(agt);

    OrdmastBean ordBean = pData.getOrdmastByPolicyNo(user, pm[0]);
    Record ordRec = OrdmastRecord.getRecord(ordBean);

    boolean ret1 = false;
    boolean ret2 = false;
    if (agentRec != null) {
      AgentBean agentBean = AgentRecord.getAgentBean(agentRec);
      agentBean.setAgentName(pm[1]);
      agentBean.setLicenseNo(pm[2]);

      udwCenter.updateAgent(user, agt, agentBean);
      ret1 = true;
      System.out.println("---->> occ = "+pm[3]);

      // Nothing is touched unless an agent exists, so a policy without an agent keeps its
      // occupation code.
      if (ordRec != null) {
        OrdmastBean ordmastBean = OrdmastRecord.getOrdmastBean(ordRec);
        System.out.println("ord occupationCode = "+DMUtility.getOccupationCode(pm[3]) );
        ordmastBean.setOccupationCode(DMUtility.getOccupationCode(pm[3]));
        // update db
        ret2 = true;
        pData.updateOrdmast(user, ordBean,ordmastBean);
      }
      else {
        System.out.println("*******************");
        CFile.opens("indmast@mstpolicy");
        IndmastBean indBean = pData.getIndmastByPolicyNo(user, pm[0]);
        Record indRec = IndmastRecord.getRecord(indBean);

        System.out.println("ind occupationCode = "+DMUtility.getOccupationCode(pm[3]) );
        if (indRec != null) {
          // On this path the code is set on the record before the bean is rebuilt, whereas the
          // ordmast path sets it on the bean.
          indRec.set("occupationCode",DMUtility.getOccupationCode(pm[3]));
          IndmastBean indmastBean = IndmastRecord.getIndmastBean(indRec);
          pData.updateIndmast(user, indBean, indmastBean);
          ret2 = true;
        }
      }
    }

    // False can come back after the agent has already been saved, for example when neither master
    // record exists.
    if ( ( ret1 ) && ( ret2 ) ) return(new Boolean(true));
    else return(new Boolean(false));

  }
}
