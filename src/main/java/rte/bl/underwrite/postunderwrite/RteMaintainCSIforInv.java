/*
 * Inserts or updates a CSI-for-investigation row in a monthly csiforinves table of cunderwrite.
 * The table is chosen by yyyymm, or by "000000" when approve starts with '0', and nothing happens
 * when it does not exist. For type '1' a new row is filled into the shared csi record by the
 * two-argument setField and inserted. When del is '0' and approve is not '0', the matching row is
 * then removed from the "000000" table. Any other type changes csType and invesID on an existing
 * row.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.CsiforinvesYYYYMMBean;
import layout.bean.cunderwrite.CsiforinvesYYYYMMRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.support.TextUtility;

public class RteMaintainCSIforInv extends MrteUsr
{
 /**
  * setField(String,String[]) writes into csi, so result assigns a fresh record to it just before
  * that call.
  */
 Record csi;
 public boolean paramOK(Object p) 
 { 
      // result reads the nine elements as caseType, refNo, sendDate, est (six String flags),
      // invesID, yyyymm, type, del and approve.
      return CheckParam.checkObjectArray(p,9); 
 }


 public  Object  result(Object p) throws Exception
 {
       Object[] param = (Object[])p;
       
       String caseType = (String)param[0];
       String refNo = (String)param[1];
       String sendDate = (String)param[2];
       String[] est = (String[])param[3];
       String invesID = (String)param[4];
       String yyyymm = (String)param[5];
       String type = (String)param[6];
       String del = (String)param[7];
       String approve = (String)param[8];
       System.out.println("approve="+approve);
       if(approve.charAt(0) == '0')
           yyyymm = "000000";
       System.out.println("open csiforinves" +yyyymm);
       CunderwriteCenter cunderwrite = new CunderwriteCenter();

       // When the table is missing, nothing is inserted or updated and true is still returned.
       if(DBFactory.isExist("csiforinves"+yyyymm,"cunderwrite"))
       {
           System.out.println(caseType+"  "+refNo+"  "+sendDate+
             "  csi="+est[0]+" "+est[1]+" "+est[2]+" "+est[3]+" "+est[4]+" "+est[5]+
             "  yyyymm="+yyyymm+"   type="+type+ "  del="+del);
            if(type.charAt(0)=='1')
            {
              System.out.println("send date = "+yyyymm);
              csi = CsiforinvesYYYYMMRecord.getRecord(CsiforinvesYYYYMMBean.newInstance());
              // The six est flags are joined into csType, so main's Y,N,N,N,Y,N gives "YNNNYN".
              setField("1",new String[]{caseType,refNo,sendDate,est[0]+est[1]+est[2]+est[3]+est[4]+est[5],invesID});
              CsiforinvesYYYYMMBean bean = CsiforinvesYYYYMMRecord.getCsiforinvesYYYYMMBean(csi);
              try
              {
                  cunderwrite.insertCsiforinvesYYYYMM(user,yyyymm,bean);
              }
              catch(Exception ex)
              {
                  throw new Exception(M.stou("บันทึกข้อมูลไม่สำเร็จ !!!")+ex.getMessage());
              }
              System.out.println("insert ok");

              // After an insert into an approved month, the same case is looked up in the "000000"
              // table by caseType, refNo padded to nine and sendDate, and deleted if found; main's
              // call (type 1, del 0, approve 1) inserts into csiforinves256108 and then does this.
              if(del.charAt(0)=='0' && approve.charAt(0) != '0')
              {
                 CsiforinvesYYYYMMBean csiBean = cunderwrite.getCsiforinvesYYYYMMBeanBySendDate(user,"000000",caseType,TextUtility.fillString(refNo,9,false),sendDate);
                 if(csiBean != null )
                 {
                  try
                  {
                     cunderwrite.deleteCsiforinvesYYYYMM(user,"000000",caseType,TextUtility.fillString(refNo,9,false),sendDate);
                  }
                  catch(Exception ex)
                  {
                     throw new Exception(M.stou("ลบข้อมูลไม่สำเร็จ !!!")+ex.getMessage());
                  }
                   System.out.println("delete  ok");
                 }
              }
            }
           else
           {
                // Any type other than '1' takes this update path; with no matching row nothing
                // changes.
                CsiforinvesYYYYMMBean csiBean = cunderwrite.getCsiforinvesYYYYMMBeanBySendDate(user,yyyymm,caseType,TextUtility.fillString(refNo,9,false),sendDate);
                if(csiBean != null)
                {
                   // Type "2" leaves the key fields alone, so only csType and invesID differ
                   // between the old and new beans passed to the update.
                   CsiforinvesYYYYMMBean csiBean_new = setField("2",new String[]{caseType,refNo,sendDate,est[0]+est[1]+est[2]+est[3]+est[4]+est[5],invesID},csiBean);
                   try
                   {
                        cunderwrite.updateCsiforinvesYYYYMM(user,yyyymm,csiBean,csiBean_new);
                   }
                   catch(Exception e)
                   {
                         throw new Exception(M.stou("แก้ไขข้อมูลไม่สำเร็จ !!!"));
                   }
                }
            }

        }
        return new Boolean(true);
 }
  /**
   * Type '1' also writes the three key fields; any other type writes only csType and invesID.
   */
  void setField(String type,String[] str) 
   {
   
     System.out.println("str.size() = "+str.length);
      if(type.charAt(0)=='1')
      {
         csi.set("caseType",str[0]);
         csi.set("referenceNo",str[1]);
         csi.set("sendDate",str[2]);
      }
         csi.set("csType",str[3]);
         csi.set("invesID",str[4]);
  
   }
  /**
   * newBean comes from converting cBean to a record and back, and setters are called only on
   * newBean, which the caller passes as the new value with cBean as the old one.
   */
  CsiforinvesYYYYMMBean setField(String type,String[] str,CsiforinvesYYYYMMBean cBean) 
   {
   
      System.out.println("str.size() = "+str.length);
      CsiforinvesYYYYMMBean newBean = CsiforinvesYYYYMMRecord.getCsiforinvesYYYYMMBean(CsiforinvesYYYYMMRecord.getRecord(cBean));
      if(type.charAt(0)=='1')
      {
          newBean.setCaseType(str[0]);
          newBean.setReferenceNo(str[1]);
          newBean.setSendDate(str[2]);
      }
      newBean.setCsType(str[3]);
      newBean.setInvesID(str[4]);
      return newBean;
   }
 public static void main(String[] args) 
 {
      try
      {
          String est[] = new String[]{"Y","N","N","N","Y","N"};
          RteMaintainCSIforInv rte1 = new RteMaintainCSIforInv();
          rte1.result(new Object[]{"S","37266550","25610718",est,"9005454","256108","1","0","1"});
      }
      catch(Exception ex)
      {
          ex.printStackTrace();
      }
 }
}
