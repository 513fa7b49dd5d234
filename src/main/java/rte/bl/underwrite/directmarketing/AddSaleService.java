/*
 * Inserts sale-service records received as a Vector of byte arrays, giving each the next
 * three-character sequence number for its policy. For each record, the policy's existing entries
 * are selected and the last entry's sequenceNo becomes the base. If the trimmed base is not 3
 * characters long, reformatService renumbers the policy's entries from scratch through a temporary
 * file before the new one is appended. Each insert goes through CunderwriteCenter under the
 * caller's user.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.SaleserviceBean;
import layout.bean.cunderwrite.SaleserviceRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectSaleserviceCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;

public class AddSaleService extends MrteUsr
{

  TempFile temp;
  public AddSaleService()
  {
    
  }

  /**
   * Only a Vector is accepted, and result casts each of its elements to a byte array.
   */
  public boolean paramOK(Object p)
  {
    if (p instanceof Vector) return true;
    return false;
  }

  public Object result(Object p) throws Exception
  {
    // msg stays empty for an empty vector and becomes the success text after the first insert.
    Vector vTemp = (Vector)p;
    String msg = "";
    String seq = "000";
    CunderwriteCenter cunCenter = new CunderwriteCenter();
    
    SelectSaleserviceCunderwrite selSale = new SelectSaleserviceCunderwrite();
    
    
    Record rec = SaleserviceRecord.getRecord(SaleserviceBean.newInstance());
    System.out.println("vTemp : "+vTemp.size());
    
    for (int i=0;i<vTemp.size();i++)
    {
      // The same Record instance is loaded with each element's bytes in turn.
      rec.putBytes((byte [])vTemp.get(i));
      
      
      
      // Reset for each record, so a policy without entries starts from "000".
      seq = "000";
      //ตรวจสอบว่ามีข้อมูลใน บันทึกหรือไม่ พร้อมเรียงย้อนหลัง      
      XTempList xtSale = selSale.selectByPolicyNo(rec.get("policyNo"));
      System.out.println("-- xtSale size = "+xtSale.recordSize());
      if (xtSale.last()) seq = xtSale.get("sequenceNo");
      //ลำดับที่ไม่ครบ 3 หลัก ให้เรียงลำดับใหม่
      
      if (seq.trim().length() != 3)
      {
        seq = this.reformatService(rec.get("policyNo"));
      }
      
      // The new number is the value M.inc gives for the base, set to three characters by M.setlen.
      rec.set("sequenceNo",M.setlen(M.inc(seq),3));
      try
      {
        cunCenter.insertSaleservice(super.user,
        SaleserviceRecord.getSaleserviceBean(rec));
        msg = M.stou("เพิ่มข้อมูลเรียบร้อย");
      }
      catch(Exception exc)
      {
        // The cause is dropped and the loop ends here, so records inserted earlier in this call
        // stay stored.
        throw new Exception(M.stou("เพิ่มข้อมูลไม่สำเร็จ"+rec.get("policyNo")));
      }
    }
  
    return (Object)msg;
  }
  /**
   * Renumbers all entries of the policy and returns the last number given, or "000" when the
   * policy has none. It copies each entry into the temporary file, deletes every entry from the
   * store, then reinserts the copies in the temp file's order with numbers counting up from
   * M.inc("000"). Copying must come before deletion, since the rows are read back only from temp,
   * and reserve is written empty.
   */
  String reformatService(String policyNo) throws Exception
  {
    // temp is rebuilt on every call, so rows from an earlier policy don't carry over.
    this.buildTempFile();
    CunderwriteCenter cunCenter = new CunderwriteCenter();
    
    SelectSaleserviceCunderwrite selSale = new SelectSaleserviceCunderwrite();
    
    XTempList xtSale = selSale.selectByPolicyNo(policyNo.trim());
    System.out.println("-- xtSale size = "+xtSale.recordSize());
    for (boolean b = xtSale.first(); b;b = xtSale.next())
    {
      temp.newRecord();
      temp.insertRecord(xtSale.getRecord(SaleserviceRecord.getRecord(SaleserviceBean.newInstance())));
    }
    
    
    
    
    for (boolean b = xtSale.first();b;b = xtSale.next())
    {
      cunCenter.deleteSaleservice(super.user,xtSale.get("policyNo"),
          xtSale.get("sequenceNo"));
    }
    
    String seq = "000";
    
    for (boolean b = temp.first();b;b = temp.next())
    {
      System.out.println("policyNo : "+temp.get("policyNo")+"  "+temp.get("sequenceNo"));
      
      
      seq = M.setlen(M.inc(seq),3);
      SaleserviceBean bean = SaleserviceBean.newInstance();
      bean.setPolicyNo(temp.get("policyNo").trim());
      bean.setSequenceNo(seq);
      bean.setLoginName(temp.get("loginName").trim());
      bean.setWorkDate(temp.get("workDate").trim());
      bean.setWorkTime(temp.get("workTime").trim());
      bean.setPolicyDetail1(temp.get("policyDetail1").trim());
      bean.setPolicyDetail2(temp.get("policyDetail2").trim());
      bean.setPolicyDetail3(temp.get("policyDetail3").trim());
      bean.setPolicyDetail4(temp.get("policyDetail4").trim());
      bean.setPolicyDetail5(temp.get("policyDetail5").trim());
      bean.setReserve("");
      
      cunCenter.insertSaleservice(super.user,bean);
  
    }
    return seq;
  }

  /**
   * Lengths follow the field list position by position, e.g. policyNo 8 and sequenceNo 3. The
   * single key is made of policyNo, workDate and workTime.
   */
  public void buildTempFile() throws Exception
  {
    String field [] =
      {"policyNo","sequenceNo","loginName","workDate","workTime",
      "policyDetail1","policyDetail2","policyDetail3","policyDetail4","policyDetail5","reserve"};
    int lenField [] =
      {8,3,10,8,6,100,100,100,100,100,1};
    temp = new TempFile(field,lenField);
    temp.setNoOfKey(1);
    temp.setKey(0,new String [] {"policyNo","workDate","workTime"});
  }
}
