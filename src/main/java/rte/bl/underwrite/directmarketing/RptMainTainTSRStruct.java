/*
 * Moves an agent in the sales structure and updates its codes, for either the current structure
 * table or the monthly table for a given yymm. result first re-parents every child of the agent to
 * the person, if a person is given. It then rewrites the agent's own opCode, positionCode and
 * parentAgentCode, and the opCode on its sales name record. Each change goes through
 * CunderwriteCenter as an old bean and new bean pair.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmsalenameBean;
import layout.bean.cunderwrite.DmsalenameRecord;
import layout.bean.cunderwrite.DmtsrstructBean;
import layout.bean.cunderwrite.DmtsrstructRecord;
import layout.bean.cunderwrite.DmtsrstructYYMMBean;
import layout.bean.cunderwrite.DmtsrstructYYMMRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrstructCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrstructYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RptMainTainTSRStruct extends MrteUsr {
  public RptMainTainTSRStruct() {
  }

  /**
   * Only the container type is checked; result still needs six String elements in the order noted
   * there.
   */
  public boolean paramOK(Object o) {
    if (o instanceof Vector)
      return true;
    else
      return false;
  }

  public Object result(Object o) throws Exception {
    // 0 yymm
    // 1 agent
    // 2 opcode
    // 3 pscode
    // 4 parent
    // 5 person
    Vector vdata = (Vector) o;
    // This stays empty if the agent has no structure record. Callers can read an empty vector as
    // nothing done and a single "1" as updated.
    Vector vfile = new Vector();

    String yymm = (String) vdata.get(0);
    String agent = (String) vdata.get(1);
    String opcode = (String) vdata.get(2);
    String pscode = (String) vdata.get(3);
    String parent = (String) vdata.get(4);
    String person = (String) vdata.get(5);
    // Characters 2 to 5 of the system date are compared with yymm. A match selects the live table;
    // any other value selects the monthly table for yymm.
    String today = DateInfo.sysDate().substring(2,6);

    SelectDmtsrstructCunderwrite selTSR = new SelectDmtsrstructCunderwrite();
    SelectDmtsrstructYYMMCunderwrite selTSRYM = new SelectDmtsrstructYYMMCunderwrite();
    CunderwriteCenter unw = new CunderwriteCenter();

    // person
    if (!person.equals("")) {
      XTempList xst = null;
      // This looks up the rows whose parent is agent, not the agent's own row.
      if (yymm.equals(today)) xst = selTSR.selectByParentAgentCode(agent);
      else xst = selTSRYM.selectByParentAgentCode(yymm, agent);

      // Each child row of the agent is re-parented to person in turn. An empty list skips the loop.
      for (boolean ok = xst.first(); ok; ok = xst.next()) {
        System.out.println("move " + xst.get("agentCode"));
        if (yymm.equals(today)) {
          // The old bean is copied before set changes the row. Copying it afterwards would give
          // the update two identical images.
          DmtsrstructBean obean = DmtsrstructRecord.getDmtsrstructBean(xst.getRecord(DmtsrstructRecord.getRecord(DmtsrstructBean.newInstance())));
          xst.set("parentAgentCode",person);
          DmtsrstructBean nbean = DmtsrstructRecord.getDmtsrstructBean(xst.getRecord(DmtsrstructRecord.getRecord(DmtsrstructBean.newInstance())));
          unw.updateDmtsrstruct(user,obean,nbean);
        } else {
          DmtsrstructYYMMBean obean = DmtsrstructYYMMRecord.getDmtsrstructYYMMBean(xst.getRecord(DmtsrstructYYMMRecord.getRecord(DmtsrstructYYMMBean.newInstance())));
          xst.set("parentAgentCode",person);
          DmtsrstructYYMMBean nbean = DmtsrstructYYMMRecord.getDmtsrstructYYMMBean(xst.getRecord(DmtsrstructYYMMRecord.getRecord(DmtsrstructYYMMBean.newInstance())));
          unw.updateDmtsrstructYYMM(user,yymm,obean,nbean);
        }
      } // while
    } // != ""

    Record st = null;
    // A null here skips every update below, though any children were already moved above.
    if (yymm.equals(today))st = unw.getDmtsrstructRecordByAgentCode(user,agent);
    else st = unw.getDmtsrstructYYMMRecordByAgentCode(user,yymm,agent);

    if (st != null) {
      if (yymm.equals(today)) {
        DmtsrstructBean obean =
                DmtsrstructRecord.getDmtsrstructBean(st);
        st.set("opCode",opcode);
        st.set("positionCode",pscode);
        // Only parent is trimmed; opcode and pscode are stored as given.
        st.set("parentAgentCode",parent.trim());
        DmtsrstructBean nbean =
            DmtsrstructRecord.getDmtsrstructBean(st);
        unw.updateDmtsrstruct(user, obean, nbean);
      } else {
        DmtsrstructYYMMBean obean =
                DmtsrstructYYMMRecord.getDmtsrstructYYMMBean(st);
        st.set("opCode",opcode);
        st.set("positionCode",pscode);
        st.set("parentAgentCode",parent.trim());
        DmtsrstructYYMMBean nbean =
            DmtsrstructYYMMRecord.getDmtsrstructYYMMBean(st);
        unw.updateDmtsrstructYYMM(user, yymm, obean, nbean);
      }

      // The sales name row is keyed by agent alone, so it is updated whichever month yymm names.
      Record sn = unw.getDmsalenameRecordByAgent(user,agent);
      if (sn != null) {
        DmsalenameBean obean =
                DmsalenameRecord.getDmsalenameBean(sn);
        sn.set("opCode",opcode);
        DmsalenameBean nbean =
            DmsalenameRecord.getDmsalenameBean(sn);
        unw.updateDmsalename(user,obean,nbean);
      }
    vfile.add("1");
    }
    return vfile;
  }

}
