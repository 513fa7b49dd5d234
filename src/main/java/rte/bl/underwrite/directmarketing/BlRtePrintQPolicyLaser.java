/*
 * Keeps a print queue of policies (policyprintq) for direct-marketing business, through one entry
 * point that either adds a policy or empties the queue. result reads four parameters and sends the
 * call to one of three paths. A new policy takes its application period and number from its
 * dmmaster reference, can draw a fresh rpNo from a counter, and moves its first receipt-control
 * rows to that rpNo before it is queued. A renewal is queued from the renewal table with a zero
 * rpNo. The three service fields are created in result, so the other methods work only after
 * result has run in the same instance.
 */
package rte.bl.underwrite.directmarketing;

import insure.TLPlan;

import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmapplicationYYMMRecord;
import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmmasterRecord;
import layout.bean.cunderwrite.PfrangeBean;
import layout.bean.cunderwrite.PfrangeRecord;
import layout.bean.cunderwrite.PolicyprintqBean;
import layout.bean.cunderwrite.PolicyprintqRecord;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.bean.receipt.IrctrlBean;
import layout.bean.receipt.IrctrlRecord;
import layout.bean.receipt.OrctrlBean;
import layout.bean.receipt.OrctrlRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectPolicyprintqCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

/**
 * The user passed to every service call is not declared here, so it comes from MrteUsr.
 */
public class BlRtePrintQPolicyLaser extends MrteUsr
{
    TLPlan tlplan;
    String address[] = new String[2];
    /**
     * The service objects below are null until result creates them, and each call to result
     * replaces them.
     */
    CunderwriteCenter unwCenter;
    BillingCollectionData billData;
    PolicyData polData;
    
    /**
     * Hands the check to CheckParam with a count of four, the number of entries result reads from
     * the array.
     */
    public boolean paramOK(Object param) { return CheckParam.checkObjectArray(param, 4); }
    
    public Object result(Object obj) throws Exception
    {
        Object[] param = (Object[]) obj;
        boolean chk = false;
        int status = 0;
        try
        {
            // These are created before the table checks, so the add and clear methods can use
            // them.
            unwCenter = new CunderwriteCenter();
            billData = new BillingCollectionData();
            polData = new PolicyData();
            
            // Each missing table stops the call before any parameter is read or any data is
            // changed.
            if (!DBFactory.isExist("nbmarketreceipt", "cunderwrite"))
                throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ nbmarketreceipt ได้"));
            if (!DBFactory.isExist("cnbmarketreceipt", "cunderwrite"))
                throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ cnbmarketreceipt ได้"));
            if (!DBFactory.isExist("dmmaster", "cunderwrite"))
                throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ dmmaster ได้"));
            if (!DBFactory.isExist("ordmast", "mstpolicy"))
                throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ ordmast ได้"));
            
            String policyNo = (String) param[0];
            // Unboxes the Integer, so a null entry throws here and goes through the catch below.
            int policyType = (Integer) param[1];
            String option = (String) param[2];
            String stRpNo = (String) param[3];
            
            System.out.println("-----policyNo:"+policyNo +" "+policyType+" "+option);                    
            // Only a first character of '1' adds a policy, and any other character clears the
            // queue. An empty option string throws before either path runs.
            if (option.charAt(0) =='1')
            {
                // Type 20 takes the renewal path, which ignores stRpNo.
                if (policyType==20)
                    addPrintPolicyRenew(policyNo);
                else
                    addPrintPolicy(policyNo, policyType, stRpNo);
            }   
            else
                clearPrintPolicy(policyType);           
            // Success is signalled by an empty string, and every failure arrives as an exception.
            return "";
        }
        catch (Exception e)
        {
            System.out.println("***e.getMessage()***" + e.getMessage());
            // Callers get a plain Exception that carries only the message text.
            throw new Exception(e.getMessage());
        }    
    }
    
    boolean addPrintPolicy(String policyNo, int policyType, String stRpNo) throws Exception
    {
        String yymm ="";
        System.out.println("---in addPrintPolicy");
        DmmasterBean dmmBean = unwCenter.getDmmasterByPolicyNo(user,policyNo);
        Record dmmast = (dmmBean != null ? DmmasterRecord.getRecord(dmmBean) : null);
        if (dmmast != null)
        {
            // referenceNo holds the application period in its first four characters and the
            // application number after them. For example, "6703A123" gives yymm "6703" and
            // application "A123".
            yymm = dmmast.get("referenceNo").substring(0,4);
            System.out.println("----- yymm "+ yymm);
            Record dmapp = unwCenter.getDmapplicationYYMMRecordByApplicationNo(user,yymm,dmmast.get("referenceNo").substring(4).trim());
            if (dmapp == null)
                throw new Exception(M.stou("ไม่พบเลขที่คำขอนี้"));
            
            System.out.println("behind dmapp equal");
            
            DmapplicationYYMMBean odmapp = DmapplicationYYMMRecord.getDmapplicationYYMMBean(dmapp);
            
            Record printq = unwCenter.getPolicyprintqRecordByPolicyNo(user, policyNo);                     
            System.out.println(">>>> check 01");            
            // A policy already in the queue is refused, so every insert below adds a new row.
            if (printq != null)
                throw new Exception(M.stou("มีอยู่ในรายการพิมพ์กรมธรรม์แล้ว"));
            
            System.out.println(">>>> check 02");
             String rpNo = dmapp.get("rpNo"); 
            // A stored rpNo that starts with '0' loses its first four characters. For example,
            // "00001234" becomes "1234".
            if (rpNo.charAt(0) == '0') 
                rpNo = rpNo.substring(4);
            // A stRpNo that starts with 'N' replaces rpNo with the counter in the pfrange row
            // flagged "D", less its first four characters. It then stores that counter advanced by
            // M.inc. If there is no such row, rpNo keeps the value from the application.
            if (stRpNo.charAt(0) == 'N')
            {  //-- new rpNo
                Record pfrange = unwCenter.getPfrangeRecordByFlag(user,"D");    
                if (pfrange != null)
                {      
                    // The bean is taken before current is changed, so the update can pair the old
                    // row with the new one.
                    PfrangeBean obean=PfrangeRecord.getPfrangeBean(pfrange);
                    rpNo = pfrange.get("current").substring(4);
                    pfrange.set("current", M.inc(pfrange.get("current")));
                    PfrangeBean nbean=PfrangeRecord.getPfrangeBean(pfrange);
                    unwCenter.updatePfrange(user,obean,nbean);                              
                }
            }
            System.out.println(">>>> check 03");
            
            // The untrimmed stored value is kept, because the receipt rows are still keyed by it.
            String oldRpNo = dmapp.get("rpNo");
                       
            dmapp.set("rpNo", rpNo);
            DmapplicationYYMMBean ndmapp = DmapplicationYYMMRecord.getDmapplicationYYMMBean(dmapp);
                            
            boolean dmappUpdate = false;
            // If this update fails, the method throws without queuing anything and without
            // touching receipts or masters.
            try    {    unwCenter.updateDmapplicationYYMM(user, yymm, odmapp, ndmapp); dmappUpdate = true;
            }  catch (Exception ee)  {  dmappUpdate = false;  }
            
            System.out.println(">>>> check 04 " + dmappUpdate);
            
            if (dmappUpdate)
            {             
                System.out.println(">>>> check 04 01 " + dmapp.get("policyNo"));
                System.out.println(">>>> check 04 01 " + yymm);
                System.out.println(">>>> check 04 01 " + dmapp.get("applicationNo"));
                System.out.println(">>>> check 04 01 " + yymm.substring(0,2));
                System.out.println(">>>> check 04 01 " + rpNo);
                
                // printq is always null here, since a queued policy threw earlier, so a fresh
                // record is made.
                if (printq == null)   
                    printq = PolicyprintqRecord.getRecord(PolicyprintqBean.newInstance());
                printq.set("policyNo",dmapp.get("policyNo"));
                printq.set("yymm",yymm);
                printq.set("applicationNo",dmapp.get("applicationNo"));
                // year is the first two characters of yymm, for example "67" from "6703".
                printq.set("year",yymm.substring(0,2));
                printq.set("rpNo",rpNo);
                printq.set("cflag","1");
                // pflag "N" and nflag "Y" mark a new-policy entry, and the renewal path uses "R"
                // and "N".
                printq.set("pflag","N");
                printq.set("tflag","0");
                printq.set("rflag","1");
                printq.set("nflag","Y");
                
                System.out.println(">>>> check 04 02");
                
                // An ordmast row chooses the ordmast path, with orctrl rows for periods "0101" and
                // "0102". Otherwise the indmast path runs with the irctrl row for "0001".
                Record ordmast = polData.getOrdmastRecordByPolicyNo(user,dmapp.get("policyNo"));                
                if (ordmast != null)
                {      
                    System.out.println(">>>> check 04 02 01");
                    
                    OrdmastBean oOrd = OrdmastRecord.getOrdmastBean(ordmast);
                                        //-- change first payments
                    XTempList xorctrl = billData.selectOrctrlByRpNo(oldRpNo + "0101");
                    // Each receipt key is the rpNo followed by a four-character period, so the old
                    // key is oldRpNo plus "0101".
                    if (xorctrl.first())
                    {
                        // The row is copied before the delete, because it is put back under the
                        // new key.
                        Record rec = xorctrl.getRecord(OrctrlRecord.getRecord(OrctrlBean.newInstance()));
                        boolean deleteOrctrl = false;
                        try       {     
                            billData.deleteOrctrlByPolicyNo(user, xorctrl.get("policyNo"), 
                                xorctrl.get("payPeriod"),xorctrl.get("rpNo"));    
                            deleteOrctrl = true;
                        }  catch (Exception eee)  {  deleteOrctrl = false;  }
                        // The copy is reinserted only after the delete succeeds, and a failed
                        // delete leaves the old row and its key as they were.
                        if (deleteOrctrl)
                        {
                            rec.set("rpNo",rpNo+"0101");
                            OrctrlBean bean = OrctrlRecord.getOrctrlBean(rec);
                            billData.insertOrctrl(user, bean);
                        }                    
                        // If the master's current period is this one, it takes the receipt's rpNo.
                        // That is the new key only when the delete succeeded.
                        if (ordmast.get("payPeriod").compareTo("0101") == 0)
                            ordmast.set("rpNo", rec.get("rpNo"));
                    }
                                     
                    System.out.println(">>>> check 04 02 02");
                    
                    //-- change second payments
                    xorctrl = billData.selectOrctrlByRpNo(oldRpNo + "0102");
                    // Same move as above for the second period, "0102".
                    if (xorctrl.first())
                    {
                        Record rec = xorctrl.getRecord(OrctrlRecord.getRecord(OrctrlBean.newInstance()));
                        boolean deleteOrctrl = false;
                        try        {    
                            billData.deleteOrctrlByPolicyNo(user, xorctrl.get("policyNo"), 
                                xorctrl.get("payPeriod"),xorctrl.get("rpNo"));    
                            deleteOrctrl = true;
                        }  catch (Exception eee)  {  deleteOrctrl = false;  }
                        if (deleteOrctrl)
                        {
                            rec.set("rpNo",rpNo + "0102");
                            OrctrlBean bean = OrctrlRecord.getOrctrlBean(rec);                     
                            billData.insertOrctrl(user, bean);
                        }
                        if (ordmast.get("payPeriod").compareTo("0102") == 0)
                            ordmast.set("rpNo", rec.get("rpNo"));
                    }
                    
                    System.out.println(">>>> check 04 02 03");
                    // The master is updated even when no receipt row was found, and then the new
                    // row matches the old one.
                    OrdmastBean nOrd = OrdmastRecord.getOrdmastBean(ordmast);
                    polData.updateOrdmast(user, oOrd, nOrd); 
                    System.out.println(">>>> check 04 02 04");
                }
                else
                {
                    Record indmast = polData.getIndmastRecordByPolicyNo(user,dmapp.get("policyNo"));
                    if (printq == null)        
                        printq = PolicyprintqRecord.getRecord(PolicyprintqBean.newInstance());
                    if (indmast != null)
                        printq.set("policyNo",indmast.get("policyNo"));
                    
                    //-- change first paying
                    if (M.itis(oldRpNo,'0'))
                        oldRpNo = indmast.get("rpNo"); //-- OLD RP NO
                   
                    // Individual receipts use the period suffix "0001".
                    XTempList xirctrl = billData.selectIrctrlByRpNo(oldRpNo + "0001");    
                    if (xirctrl.first())
                    {
                        Record rec = xirctrl.getRecord(IrctrlRecord.getRecord(IrctrlBean.newInstance()));
                        boolean deleteIrctrl = false;
                        try    {           
                            billData.deleteIrctrl(user, xirctrl.get("policyNo"), 
                                xirctrl.get("payPeriod"),xirctrl.get("rpNo"));    
                            deleteIrctrl = true;
                        } catch (Exception eee)  {  deleteIrctrl = false;  } 
                        if (deleteIrctrl)
                        {
                            rec.set("rpNo",rpNo + "0001");
                            IrctrlBean bean = IrctrlRecord.getIrctrlBean(rec);                        
                            billData.insertIrctrl(user, bean);
                        }                    
                        // indmast is repointed only while its payPeriod equals the first six
                        // characters of effectiveDate.
                        if (indmast.get("payPeriod").compareTo(indmast.get("effectiveDate").substring(0,6)) == 0)
                        {                         
                            IndmastBean obean = IndmastRecord.getIndmastBean(indmast);
                            indmast.set("rpNo", rec.get("rpNo"));
                            IndmastBean nbean = IndmastRecord.getIndmastBean(indmast);
                            polData.updateIndmast(user, obean, nbean);  
                        }                                      
                    }                    
                }
                
                System.out.println(">>>> check 05");
                // An insert failure becomes an exception. Receipt and master changes already
                // written above stay in place.
                boolean insertPq = false;
                try    {    
                    PolicyprintqBean bean = PolicyprintqRecord.getPolicyprintqBean(printq); 
                    unwCenter.insertPolicyprintq(user, bean);          
                    insertPq = true;
                }
                catch (Exception e)  {    insertPq = false;  }
                
                if (!insertPq)
                    throw new Exception(M.stou("เพิ่มข้อมูลไม่สำเร็จ"));
                return true;
            }
            else
                throw new Exception(M.stou("เพิ่มข้อมูลไม่สำเร็จ"));
        }
        else
            throw new Exception(M.stou("ไม่มีกรมธรรม์ใน dmmaster"));
    }
    
    boolean addPrintPolicyRenew(String policyNo) throws Exception
    {
        System.out.println("---in addPrintPolicyRenew");
        // The renewal table is chosen by the first four characters of the system date.
        String yyyy = DateInfo.sysDate().substring(0,4);
        int i=0;
        
        // The renewal row is looked up in the current year's table first.
        Record renew = unwCenter.getDmrenewpaYYYYRecordByPolicyNo(user, yyyy,policyNo);        
        Record printq = PolicyprintqRecord.getRecord(PolicyprintqBean.newInstance()); 
        if (renew != null)
        {
            printq.set("policyNo",renew.get("policyNo"));
            printq.set("yymm",renew.get("yymm"));
            DmmasterBean dmmastBean = unwCenter.getDmmasterByPolicyNo(user,policyNo);
            if (dmmastBean != null)
                printq.set("applicationNo",dmmastBean.getReferenceNo().substring(4));
            // year keeps the last two characters of the four-character year, the same form
            // addPrintPolicy takes from yymm.
            printq.set("year",yyyy.substring(2,4));
            // Renewals are queued with a fixed eight-zero rpNo, and no receipt rows are touched.
            printq.set("rpNo","00000000");
            printq.set("cflag","1");
            printq.set("pflag","R");
            printq.set("tflag","0");
            printq.set("rflag","1");    
            printq.set("nflag","N");
            
            boolean insertQ = false;
            try      {    
                PolicyprintqBean bean = PolicyprintqRecord.getPolicyprintqBean(printq); 
                unwCenter.insertPolicyprintq(user, bean);        
                insertQ = true;
            }
            catch (Exception e)    {    insertQ = false;  }
            if (!insertQ)
                throw new Exception(M.stou("เพิ่มข้อมูลไม่สำเร็จ"));
        }
        else
        {
            // If the current year has no row, the search moves to the year string that M.dec
            // returns and tries once more.
            yyyy = M.dec(yyyy);
            renew = unwCenter.getDmrenewpaYYYYRecordByPolicyNo(user, yyyy, policyNo);
            // If neither year has a renewal row, nothing is queued.
            if (renew == null)
                throw new Exception(M.stou("ไม่พบข้อมูลการต่อสัญญา"));
            
            printq.set("policyNo",renew.get("policyNo"));
            printq.set("yymm",renew.get("yymm"));
            DmmasterBean dmmastBean = unwCenter.getDmmasterByPolicyNo(user, policyNo);
            if (dmmastBean != null)
                printq.set("applicationNo",dmmastBean.getReferenceNo().substring(4));
            // year comes from the fallback year, so it can differ from the current year's two
            // digits.
            printq.set("year",yyyy.substring(2,4));
            printq.set("rpNo","00000000");
            printq.set("cflag","1");
            printq.set("pflag","R");
            printq.set("tflag","0");
            printq.set("rflag","1");    
            printq.set("nflag","N");
            
            boolean insertQ = false;
            try      {        
                PolicyprintqBean bean = PolicyprintqRecord.getPolicyprintqBean(printq); 
                unwCenter.insertPolicyprintq(user, bean);        
                insertQ = true;
            }
            catch (Exception e)     {    insertQ = false;  }
            if (!insertQ)
                throw new Exception(M.stou("เพิ่มข้อมูลไม่สำเร็จ"));
        }
        
        return true;
    }
    
    /**
     * Deletes the rows of the whole queue one by one by policy number, whatever policyType is
     * passed. An empty queue deletes nothing and still returns true.
     */
    boolean clearPrintPolicy(int policyType) throws Exception
    {
        SelectPolicyprintqCunderwrite selPol = new SelectPolicyprintqCunderwrite();
        XTempList xprintq = selPol.selectAll();
        boolean st;
        // first positions on the first row and next moves on, and each returns false when no row
        // is left.
        for (st = xprintq.first(); st; st = xprintq.next())
            unwCenter.deletePolicyprintq(user, xprintq.get("policyNo"));
        return true;
    }
}
