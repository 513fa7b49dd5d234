/*
 * Saves transfer data onto returned-letter records. Each Vector entry is a String array: policyNo,
 * type, seqNo, transBy, transRemark. The policy is looked up in dmmaster to get the period and
 * application number needed for the dmreturndeliver key; transBy and transRemark are then updated.
 * After all entries, "t" is returned.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmreturndeliverBean;
import layout.bean.cunderwrite.DmreturndeliverRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmmasterDAO;
import rte.bl.dataaccess.cunderwrite.DmreturndeliverDAO;

public class RteDeliverSaveTrans extends MrteUsr
{
  /**
   * Only a Vector is accepted as input.
   */
  public boolean paramOK(Object o)
  {
    if(o instanceof Vector)
    {
      return true;
    }
    return false;
  }

  public Object result(Object o) throws Exception
  {
    System.out.println("----------------- RteDeliverSaveTrans ---------------");

    Vector        vTrans = (Vector)o;
    DAOInterface  msDAO = new DmmasterDAO(user);
    DAOInterface  ltDAO = new DmreturndeliverDAO(user);

    for(int x=0;x<vTrans.size();x++)
    {
      String [] key = (String [])vTrans.get(x);
      PrimaryKey msk = new PrimaryKey();
      msk.addKey("policyNo",key[0]);
      DmmasterBean msBean = (DmmasterBean)msDAO.equal(msk);
      // Policies absent from dmmaster are skipped without error.
      if(msBean != null)
      {
        String yymm = msBean.getReferenceNo().substring(0,4);
        String appNo = msBean.getReferenceNo().substring(4);
        String keyRe = yymm+appNo+key[1]+key[2];
        PrimaryKey ltk = new PrimaryKey();
        ltk.addKey("yymm",yymm);
        ltk.addKey("applicationNo",appNo);
        ltk.addKey("type",key[1]);
        ltk.addKey("seqNo",key[2]);
        DmreturndeliverBean ltBean = (DmreturndeliverBean)ltDAO.equal(ltk);
        // Missing letter throws, so the remaining entries are not processed.
        if(ltBean == null)
        {
          throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a "+key[0]+" \u0e43\u0e19 dmmaster ("+keyRe+")"));
        }
        // nbean is built from ltBean through its Record form, and update receives both the
        // unchanged ltBean and the modified nbean.
        Record rec = DmreturndeliverRecord.getRecord(ltBean);
        DmreturndeliverBean nbean = DmreturndeliverRecord.getDmreturndeliverBean(rec);
        nbean.setTransBy(key[3]);
        nbean.setTransRemark(key[4]);
        ltDAO.update(ltBean,nbean,ltk);
      }//if(msBean != null)
    }//for(int x=0;x<vTrans.size();x++)
    return "t";
  }//end result
}//end class RteDeliverSaveTrans
