/*
 * Lists the temporary policies in a dispatch book with their insured names. It parses
 * "fromSection/H/bookNo/yyyy" and reads the book header the same way as RteNSBookDetail. Temp
 * policy numbers come from the new-case book detail when a newcasebook record exists, otherwise
 * from the region forward-app list. Each number is then resolved to its application and insured
 * records. The result Vector holds the header String[3] at index 0, followed by one {tempPolicyNo,
 * insuredName, tempRpNo} array per policy.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cbranch.BookYYYYBean;
import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cbranch.underwrite.NbinsuredRecord;
import layout.bean.cbranch.underwrite.NewcasebookRecord;
import layout.bean.cbranch.underwrite.NewcasebookdetailBean;
import layout.bean.cbranch.underwrite.NewcasebookdetailRecord;
import layout.bean.cunderwrite.Region_forwardappBean;
import layout.bean.cunderwrite.Region_forwardappRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CbranchData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectNewcasebookdetailCbranch;
import rte.bl.underwrite.datarequest.internal.SelectRegion_forwardappCunderwrite;
import rte.bl.underwrite.urte.URTE;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.UNW;

//param -> fromSection/H/bookNo/yyyy, e.g. 007/H/000109/2561
public class RteNSBookItem extends MrteUsr {

  @Override
  public boolean paramOK(Object param) {
    return (param instanceof String);
  }

  @Override
  public Object result(Object param) throws Exception {
    
    String[] parB = param.toString().split("/");
    String fromSection = parB[0];
    // The padded section is used for the cbranch lookups. The region code below is derived from
    // the raw segment instead.
    fromSection = TextUtility.fillString(fromSection, 4, false);//"000" -> "0000"
    String bookNo = parB[2];
    String yyyy = parB[3];
    if(yyyy.length()>4){
        yyyy = yyyy.substring(0, 4);
    }
    System.out.println("KeY = "+fromSection+" "+bookNo+" "+yyyy);
    
    CbranchData cbranchData = new CbranchData();
    CbranchCenter cbranchCenter = new CbranchCenter();
    CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
    //0 sendDate, 1 fromSection, 2 toSection
    String[] detail = new String[]{"00000000","0000","0000"};
    
    BookYYYYBean bookYYYYBean = cbranchData.getBookYYYYByBook(user,yyyy,fromSection,"H",bookNo);
    if(bookYYYYBean!=null){
      detail[0] = bookYYYYBean.getSendDate();
      detail[1] = bookYYYYBean.getFromSection();
      detail[2] = bookYYYYBean.getToSection();
    }
    
    Vector tempPolicyNoV = new Vector();
    Record nbookDetailRec = cbranchCenter.getNewcasebookRecord(user,yyyy,fromSection,"H",bookNo);
    // A newcasebook record marks a new-business book. Its bookReference keys the detail rows that
    // supply the temp policy numbers.
    if(nbookDetailRec!=null){//nb
      String bookReference = NewcasebookRecord.getNewcasebookBean(nbookDetailRec).getBookReference();
      XTempList xtl = new SelectNewcasebookdetailCbranch().selectBybookReference(bookReference);
      if(xtl.recordSize()!=0){
        for (boolean xn = xtl.first(); xn; xn = xtl.next()) {
          Record rec = getRecord(NewcasebookdetailRecord.getRecord(NewcasebookdetailBean.newInstance()), xtl);
          NewcasebookdetailBean newcasebookdetailBean = NewcasebookdetailRecord.getNewcasebookdetailBean(rec);
          tempPolicyNoV.add(newcasebookdetailBean.getTempPolicyNo());
        }
      }
    }else{//re
        
        // Region path: when no forward book exists for the region, year and number, nothing is
        // collected and the empty check below applies.
        String regionCode = URTE.getRegionCode(parB[0].trim());
        Record compaDBook = cunderwriteCenter.getRegion_forwardbookRecordByBookNo(user, regionCode, yyyy, bookNo);
        if(compaDBook!=null){
            XTempList xtl = new SelectRegion_forwardappCunderwrite().selectByRegionCodeYYYYBookNo(regionCode, yyyy, bookNo);
            if(xtl.recordSize()!=0){
                for(boolean xn=xtl.first(); xn; xn=xtl.next()){
                    Record appRec = this.getRecord(Region_forwardappRecord.getRecord(Region_forwardappBean.newInstance()), xtl);
                    Region_forwardappBean dRegion_forwardappBean = Region_forwardappRecord.getRegion_forwardappBean(appRec);
                    tempPolicyNoV.add(dRegion_forwardappBean.getTempPolicyNo());
                }
            }else{
                // Reached when the forward book exists but has no application rows.
                exit("ไม่พบหนังสือที่ระบุ ในข้อมูล นส101");
            }
        }
    }
    
    // The check runs on the collected numbers before any application lookup, so a book with no
    // items is reported here rather than after the loop.
    if(tempPolicyNoV.isEmpty()){
      exit("ไม่มีรายการ กธ. ใน นส101");
    }
    
    //0 tempPolicyNo, 1 insuredName, 2 tempRpNo
    Vector resultV = new Vector();
    for(int i=0;i<tempPolicyNoV.size();i++){
      String tempPolicyNo = tempPolicyNoV.get(i).toString();
      // Temp policies with no nbapplication record are left out of the result.
      Record nbapplicationRec = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,tempPolicyNo);
      if(nbapplicationRec!=null){
        NbapplicationBean nbapplicationBean = NbapplicationRecord.getNbapplicationBean(nbapplicationRec);
        // Requires tempRpNo to have at least three characters; a shorter value throws from
        // substring.
        if(nbapplicationBean.getTempRpNo().substring(0,3).compareTo("857")==0)continue;//skip temp RP numbers starting with 857
        // In both branches, an entry is added only when an insured record exists for the temp
        // policy.
        if(!M.itis(nbapplicationBean.getApplicationNo(),'0') && !nbapplicationBean.getApplicationNo().startsWith("WAP") && !nbapplicationBean.getApplicationNo().startsWith("PHO")){
          Record applnYYmmRec = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user,nbapplicationBean.getYymm(),nbapplicationBean.getApplicationNo());
          Record nbinsuredRec = cbranchCenter.getNbinsuredRecordByTempPolicyNo(user,tempPolicyNo);
          if(nbinsuredRec!=null){
            NbinsuredRecord.getNbinsuredBean(nbinsuredRec);
            resultV.add(new String[]{tempPolicyNo,UNW.getFullName(nbinsuredRec),nbapplicationBean.getTempRpNo()});
          }
        }else{
          Record nbinsuredRec = cbranchCenter.getNbinsuredRecordByTempPolicyNo(user,tempPolicyNo);
          if(nbinsuredRec!=null){
            NbinsuredRecord.getNbinsuredBean(nbinsuredRec);
            resultV.add(new String[]{tempPolicyNo,UNW.getFullName(nbinsuredRec),nbapplicationBean.getTempRpNo()});
          }
        }
      }
    }
    
    // The emptiness test runs before the header is inserted, so the header alone never counts as a
    // result.
    if(resultV.isEmpty()){
      exit("ไม่มีราย กธ. ชั่วคราวที่ยังไม่มีเลขที่คำขอ");
    }
    // The header goes in front, so callers read index 0 as {sendDate, fromSection, toSection} and
    // the items from index 1.
    resultV.insertElementAt(detail, 0);
    
    return resultV;
  }
  
  /**
   * Copies the current XTempList row's default fields into target by column name, as in
   * RteManagePrintConsult, without the logging.
   */
  Record getRecord(Record target, XTempList reSource) {
    ArrayList allColName = reSource.getDefaultFields();
    for (String colName : (ArrayList<String>) allColName) {
      target.set(colName, reSource.get(colName));
    }
    return target;
  }
  
	
	/**
	 * Manual run with a sample book, printing every array in the result, header included.
	 */
	public static void main(String[] args) {
    try {
    	System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
    	System.out.println("--------- Test RteNSBookItem ---------");
    	RteNSBookItem rb = new RteNSBookItem();
    	String par = "007/H/000109/2561";
    	Vector v = (Vector) rb.result(par);
    	System.out.println("****v size "+v.size());
    	for(int i=0;i<v.size();i++){
    		String[] s = (String[]) v.get(i);
                System.out.println("s len "+s.length);
    		for(int j=0;j<s.length;j++)
                            System.out.println("j "+j+" = "+s[j]);
    	}
		System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
		
	} catch (Exception e) {
		System.out.println("e = "+e.getMessage());
	}
}
}
