/*
 * Builds a report of direct-marketing policies whose premium falls due in a given month and
 * payment type. searchQuery walks dmmaster and keeps policies numbered 9x that are in force in
 * ordmast, have the requested payment type, and have an application whose effective month matches.
 * It also skips a policy when the insured's age at the next pay period is over the plan's maximum.
 * Each kept policy becomes one record in a keyed temp file, with premium, period count, mode and
 * address type filled in. makeReport must create that temp file through startSearch before it
 * copies records out and stores a status of 1 (records written) or 2 (none). The omast, dmast and
 * address cursors are opened once in the constructor and shared by searchQuery and getAddressType.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
*
* ค้นหาเลขกกธ. แบบ PA ที่ถึงกำหนดจ่ายเบี้ย
*
*/
public class SearchNextDuePA implements UnwRpt{
    Mrecord dmapp;     // application
    Mrecord omast;
    Mrecord dmast;
    Mrecord address;  // ที่อยู่
    TempMasicFile temp;            // ไฟล์ชั่วคราว
	/**
	 * Output field names; tlen below gives each field's width at the same index, so both arrays
	 * must keep 13 entries in step.
	 */
	String [] tfield = {  "policyNo"      ,"firstName" ,"lastName"     ,"effDate"
	                      ,"planCode"     ,"premium"    ,"dueDate"      ,"payPeriod"
	                      ,"policyStatus","addressType","effectiveDate","mode"
						  ,"totalPeriod"};
	int  [] tlen = {  8,30,30,8,4,9,8,4,1,1,8,1,2};
    boolean remote = false;
    
    /**
     * Opens the three master files; their cursors stay open and are repositioned by every lookup
     * in searchQuery and getAddressType.
     */
    public SearchNextDuePA() throws Exception{
	    omast = CFile.opens("ordmast@mstpolicy");
		dmast = CFile.opens("dmmaster@cunderwrite");
		address = CFile.opens("address@mstperson");
    }

    /**
     * args[0] is the application server, args[1] the report file name, args[2] the month and
     * args[3] the payment type.
     */
    public void makeReport(String [] args) throws Exception{
	    String appserv = args[0];
		String filename =args[1] ;
	    startSearch(args[2],args[3]);// build report
		System.out.println("temp size "+temp.fileSize());
		if (temp.fileSize() != 0) {
		    System.out.println("End startSearch process! ");
		    RteRpt.recToTemp(temp, filename );     // write report
			System.out.println("write record --> complete");
			RteRpt.insertReportStatus(appserv,filename ,1);
		} else {
		    RteRpt.insertReportStatus(appserv,filename ,2);
		}
		System.out.println("write status report --> complete");
	    temp.close();
	}

    private void startSearch(String month,String paymentType)throws Exception{
       String year ;
       // build temp rec
       temp = new TempMasicFile("dmapp", tfield, tlen);
       // Records are keyed on policyNo plus effDate.
       temp.keyField(false,false, new String[]{"policyNo"
                                                    ,"effDate"});
       temp.buildTemp();
	   System.out.println(" can build Temp in startSearch--- month:"+month+" payType: "+paymentType);
	   year = DateInfo.nextYear(month+"01", 1);
	   System.out.println(" can build Temp in startSearch--  year:"+year);
	   searchQuery(month,paymentType);
	   System.out.println(" temp size = "+temp.fileSize());
   }
   /**
    * monthCheck joins the year part of month, passed through M.dec, with the remaining month
    * digits. It is then compared with the first six characters of each application's
    * effectiveDate.
    */
   public void searchQuery(String month,String paymentType) throws Exception{
	   Mrecord dmapp = null;
	   // yymm holds the reference prefix of the application file last opened, so consecutive
	   // policies with the same prefix reuse one open file.
	   String yymm = DateInfo.sysDate().substring(2,6);
       System.out.println("------month "+month+" "+paymentType+" "+yymm);
	   String monthCheck  = M.dec(month.substring(0,4))+month.substring(4);
       System.out.println("monthCheck : "+monthCheck);
       try{
			for(	boolean ok = dmast.first();ok;ok =dmast.next()){
				// The scan stops at the first policy number beginning with 92, and every number
				// not beginning with 9 is skipped.
				if(dmast.get("policyNo").startsWith("92")) break;
				if (M.itis(dmast.get("policyNo"),'0')) continue; 
				if (!dmast.get("policyNo").startsWith("9")) continue; 
				// Prefix 90 needs a cancer YRT plan and prefix 91 a DM PA plan; other numbers
				// starting with 9 pass both checks.
				if (dmast.get("policyNo").startsWith("90") && !PlanType.isCancerYRT(dmast.get("planCode"))) continue; 
			    if (dmast.get("policyNo").startsWith("91") && !PlanType.isDMPAPlan(dmast.get("planCode"))) continue;
				System.out.println("AA 1 "+dmast.get("policyNo"));
		        if(omast.equal(dmast.get("policyNo"))){
					System.out.println("AA 2 "+(omast==null)+" "+(month==null)
					                   +" "+omast.get("dueDate")+" "+ month);
						// Only policies whose first status character is 'I' in ordmast continue.
						if( omast.get("policyStatus1").charAt(0) == 'I') {
							System.out.println("AA 3 ");
							if(dmast.get("paymentType").compareTo(paymentType)==0){
								System.out.println("AA 4 ");
							    // open the application file of the reference year/month when it changes
							    if (yymm.compareTo(dmast.get("referenceNo").substring(0,4)) != 0) {
								    yymm = dmast.get("referenceNo").substring(0,4);
									System.out.println("yymm "+yymm);
								    dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
									dmapp.start(1);
								}
								System.out.println(" dmapp : "+dmapp);
							    if (dmapp != null && dmapp.equal(dmast.get("policyNo"))) {
							     // Applications whose effective year/month differs from monthCheck
							     // are logged and skipped.
							     if(dmapp.get("effectiveDate").substring(0,6).compareTo(monthCheck)  != 0 ){
							       System.out.println("con eff");
							     }else{
									 TLPlan tlplan = PlanSpec.getPlan(omast.get("planCode"));
								     // The age checked is the stored insured age combined by
								     // M.addnum with the first two characters of the next pay
								     // period. A policy is dropped when that age is above the
								     // plan's maxAge for its effective date.
								     String insuredAge = M.addnum(omast.get("insuredAge"),
									                              Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")).substring(0,2)  
										                         );
															    
								     System.out.println("maxAge : "+tlplan.maxAge(omast.get("effectiveDate"))+"    insuredAge : "+insuredAge);
								     if(M.cmps(insuredAge, tlplan.maxAge(omast.get("effectiveDate"))) > 0){
										 System.out.println("return max age");
								     } else {
                         			     Vector vname;
                         				   vname = DMUtility.getMasterNameVector(dmapp.get("policyNo"));
							       		String name = "";
                           				// With an empty name vector the name fields below
                           				// are left blank.
                           				if(vname.size() != 0){
									         name = ((String)vname.elementAt(0))
                                                                   +((String)vname.elementAt(1))
                                                                   +" "+((String)vname.elementAt(2));
                           				}

									 // write to file
	            					 temp.set("policyNo",dmapp.get("policyNo"));
									 temp.set("firstName",vname.size() != 0 ? (String)vname.elementAt(1) : "");
									 temp.set("lastName",vname.size() != 0 ? (String)vname.elementAt(2) : "");
									 temp.set("effDate",dmapp.get("effectiveDate"));
									 temp.set("planCode",omast.get("planCode"));
									 temp.set("payPeriod",Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")));
									 temp.set("dueDate",omast.get("dueDate"));
									 
									 temp.set("policyStatus",omast.get("policyStatus1"));
	                                 temp.set("effectiveDate",omast.get("effectiveDate"));
									 String totalPeriod  = "1", mode;
									 
									 // The mode from ordmast is used unless it is '0' and dmmaster
									 // holds a different mode. For example, ordmast "0" with
									 // dmmaster "1" gives mode "1" and totalPeriod "01". Mode '0'
									 // gives "02", and any mode not listed keeps the default "1".
									 mode =  omast.get("mode") ;
									 if(omast.get("mode").charAt(0) == '0' 
									 	&& dmast.get("mode").compareTo("0") !=0){
	                                        mode =  dmast.get("mode") ;
									 }
									 switch(mode.charAt(0)) {
										 case '1': totalPeriod = "01";break;
									     case '0': totalPeriod = "02";break; 
										 case '2': totalPeriod = "01";break; 
										 case '4': totalPeriod = "01";break;
	                                     default:
									 }
									 if(month.substring(0,6).equals("255707")){
								     	if (mode.charAt(0)=='0') totalPeriod="02";
	                                    if (mode.charAt(0)=='2') totalPeriod="01";
								     	if (mode.charAt(0)=='4') totalPeriod="01";
								     }
									 temp.set("totalPeriod",totalPeriod);
	   							     temp.set("mode",mode);
									 // The premium comes from the master premium for the current
									 // pay period. For plans DB and DC whose ordmast mode is '0'
									 // while dmmaster mode is "1", it is passed through M.multiply
									 // with "12".
									 String totalPremium = DMUtility.getMasterPremium(omast.get("policyNo"),omast.get("payPeriod"));
									 if((omast.get("planCode").compareTo("DB")== 0 || omast.get("planCode").compareTo("DC")== 0)
									 	 && omast.get("mode").charAt(0) == '0'
										 && dmast.get("mode").compareTo("1")== 0){
										 
									     totalPremium = M.multiply(totalPremium,"12",0); 
									 }
									 temp.set("premium",totalPremium); 
									 String [] saddr = {"",""};   
									 String addrType = "";
	            					 // addressType stays blank when the contact address record is
	            					 // not found.
	            					 if(address.equal(omast.get("contactAddressID"))){
							            saddr = AddressFnc.format2LineAddress(true,address.get("address"),
				                           								  address.get("tumbon"),address.get("zipCode"));
										addrType =  getAddressType(omast.get("policyNo"),
											                      omast,address);
							         }								  
									 temp.set("addressType",addrType);
									 // A record is inserted only when its premium converts to a
									 // number above zero.
									 if(M.ctoi(temp.get("premium")) > 0){
									  temp.insert();
									 }
					    }
					 }
                    } else {
                       System.out.println("con dmapp");
                    }
           		}
            }
          }
        }
       }catch(Exception e){
           System.out.println("---------throws EX---:"+e.getMessage());
           throw e;
       }
   }
   /**
    * The type is "0" for a Bangkok tumbon, "1" for a parcel-boundary tumbon and "2" otherwise. It
    * is also "1" when the contact address is not found. Calling this repositions addr on ordmast's
    * contact address.
    */
   public String getAddressType (String policyNo,Mrecord ordmast,Mrecord addr){
       String addrType = "1";

       if(addr.equal(ordmast.get("contactAddressID"))){
          System.out.println("------itisBangkok--");
          if(AddressFnc.itisBangkok(addr.get("tumbon"))){
              addrType = "0";
          }else if(AddressFnc.itisBoundaryForParcel(addr.get("tumbon"))){
              addrType = "1";
          }else {
              addrType = "2";
          }
          System.out.println("------itisBoundary--");
       }
       return addrType;
   }
}
