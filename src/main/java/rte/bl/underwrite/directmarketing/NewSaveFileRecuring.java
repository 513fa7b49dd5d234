/*
 * Records the outcome of a direct-marketing recurring credit-card collection and, in the dated
 * mode, posts each payment to the policy master and receipt files. execute() receives rows of text
 * fields and runs the plain saveFile(Vector) or the dated saveFile(Vector,String). The plain pass
 * inserts or updates one dmrecuring row (ordinary policies) or dmrecuringind row (policies found
 * only in indmast) per input row. The dated pass then builds a keyed temporary payment file,
 * writes a per-day pay record for each entry and calls updateMasterFile, which may generate
 * receipts through a remote receipt task. The helpers share the user, data-access objects, prec
 * flag, temprp file and vReturn error list held in fields.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.bean.cunderwrite.DmrecuringBean;
import layout.bean.cunderwrite.DmrecuringRecord;
import layout.bean.cunderwrite.DmrecuringindBean;
import layout.bean.cunderwrite.DmrecuringindRecord;
import layout.bean.cunderwrite.PayrecordYYYYMMDDBean;
import layout.bean.cunderwrite.PayrecordYYYYMMDDRecord;
import layout.bean.cunderwrite.PayrecordindYYYYMMDDBean;
import layout.bean.cunderwrite.PayrecordindYYYYMMDDRecord;
import layout.branch.Rtempdsubmit;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class NewSaveFileRecuring implements TaskUsr{
	/**
	 * Receipt work file opened by saveFile(Vector,String) and handed to
	 * BlRteSubmitFile.updateReceipt, so updateMasterFile depends on that method having opened it
	 * first.
	 */
	Mrecord temprp;
        /**
         * Collects String[] rows of {policyNo, payDate or payPeriod, message} for rows that could
         * not be processed; it is never cleared, so entries accumulate for the life of the
         * instance.
         */
        Vector vReturn=new Vector();
        /**
         * Chooses between the ordinary and the "ind" per-day pay record tables; set by
         * getTempPayment from the first data row only, and false until then.
         */
        boolean prec=false;
        UserInfo user;
       	/**
       	 * The data-access helpers and user are assigned in execute, so every other method assumes
       	 * execute has run on this instance.
       	 */
       	PolicyData pol;
	CunderwriteCenter unw;
	BillingCollectionData bill;

	/**
	 * Expects obj to be Object[]{Vector rows, String date, String mode}; mode "i" selects the
	 * dated pass, and any other value selects the record-only pass.
	 */
	public Result execute(UserInfo user, Object obj) {
                System.out.print("Direct "+DateInfo.sysTime(6));
		Result result=null;
		boolean chk=false;
		// A wrong element type here throws before the try block and is not turned into a Result.
		Object[] ob=(Object[]) obj;
		Vector param=(Vector) ob[0];
		String date=(String) ob[1];
		String chks=(String) ob[2];
                this.user=user;
         	unw=new CunderwriteCenter();
         	pol=new PolicyData();
         	bill=new BillingCollectionData();
		try {
			// A null rows vector or null date fails instanceof and comes back as a status -1
			// Result carrying the message.
			if(!(param instanceof Vector)) throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			if(!(date instanceof String)) throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			if(chks.equals("i")){
				System.out.println("rte saveFile");
                                chk=saveFile(param,date);
                        }else
				chk=saveFile(param);
		} catch(Exception e) {
			// Any exception from either save path ends the task with status -1 and the exception
			// message, even if some rows were already written.
			result=new Result(e.getMessage(),-1);
			return result;
		}
   	 System.out.println("May Be ERROR");
		// Status 0 with TRUE when at least one record was written or found, otherwise status 1
		// with FALSE.
		if(chk)
			result=new Result(new Boolean(true),0);
		else
                        result=new Result(new Boolean(false),1);
		return result;
	}

	/**
	 * Returns true once any row causes an insert or update; the flag is never reset, so later
	 * skipped rows do not turn it false. Exceptions from the data layer stop the loop and
	 * propagate.
	 */
	boolean saveFile(Vector data)throws Exception{
    	 	boolean chk=false;
    	 	for(int i=0; i<data.size(); i++){
    	  		// Each row is read by position: 0 policyNo, 1 payPeriod, 2 creditNo, 3 feeAmount,
    	  		// 4 vatAmount, 5 status, 6 amount, 7 payDate, so at least eight elements are
    	  		// required.
    	  		String[] arr=(String[]) data.elementAt(i);
                        boolean stOK=true;
    	  		System.out.println("-- "+arr[0]);
    	  		System.out.println("-- "+arr[1]);
    	  		System.out.println("-- "+arr[2]);
    	  		System.out.println("-- "+arr[3]);
    	  		System.out.println("-- "+arr[4]);
    	  		System.out.println("-- "+arr[7]);
                        // Ordinary policies are tried first; only when ordmast has no record is
                        // indmast consulted, and a policy in neither is skipped silently here.
                        Record ordmast=pol.getOrdmastRecordByPolicyNo(user,arr[0]);
                        if(ordmast!=null){
                                Record dmrec=unw.getDmrecuringRecordByPolciyNo(user,arr[0],arr[1]);
                                DmrecuringBean obean;
    	  			DmrecuringBean nbean ;
    	  			DmrecuringBean bean;
                                // An existing record for the same policy and period is updated in
                                // place unless its status is already "P", in which case it is left
                                // untouched.
                                if(dmrec!=null){
                                    System.out.println("----++++++"+arr[0]);
                                    if(dmrec.get("status").equals("P")){
                                    }else{
                                        System.out.println("----****"+arr[0]);
                                        // The before-image bean is taken before any set() so
                                        // updateDmrecuring receives both old and new values.
                                        obean=(DmrecuringBean) DmrecuringRecord.getDmrecuringBean(dmrec);
    	  	    			dmrec.set("payDate",arr[7]);
    	  	    			dmrec.set("receiveDate",DateInfo.sysDate());
    	  	    			dmrec.set("feeAmount",arr[3]);
    	  	    			dmrec.set("vatAmount",arr[4]);
    	  	    			dmrec.set("amount",arr[6]);
    	  	    			if(stOK)
    	  	    			    dmrec.set("status",arr[5]);
								else
    	  	    			    dmrec.set("status","C");
    	  	    			nbean=(DmrecuringBean) DmrecuringRecord.getDmrecuringBean(dmrec);
    	  	    			unw.updateDmrecuring(user,obean,nbean);
    	  	    			chk=true;
                                        }

                                }else{
    	  		                if(stOK){
    	  					// No record yet for this policy and period: a new one is built with
    	  					// today's send date, an all-zero receive date and rpNo, and accFlag
    	  					// "N".
    	  					dmrec=DmrecuringRecord.getRecord(DmrecuringBean.newInstance());
    	  			                System.out.println("-----SaveFile1---");
    	  					dmrec.set("policyNo",arr[0]);
    	  					dmrec.set("payPeriod",arr[1]);
    	  					dmrec.set("creditNo",arr[2]);
    	  			                System.out.println("---------------");
    	  					dmrec.set("feeAmount",arr[3]);
    	  					dmrec.set("vatAmount",arr[4]);
    	  			                System.out.println("---------------");
    	  					dmrec.set("sendDate",DateInfo.sysDate());
    	  					dmrec.set("receiveDate",M.clears('0',8));
    	  					dmrec.set("status",arr[5]);
    	 			                System.out.println("-----SaveFile2---");
    					        System.out.println("-----Chk-----"+Insure.dueDate(ordmast.get("mode"),ordmast.get("effectiveDate"),arr[1]));
    	  					// The due date is derived from the ordmast payment mode, effective
    	  					// date and the incoming pay period.
    	  					dmrec.set("dueDate",Insure.dueDate(ordmast.get("mode"),ordmast.get("effectiveDate"),arr[1]));
    	 			                System.out.println("-----SaveFile3---");
    	  					dmrec.set("rpNo",M.clears('0',12));
    	  					dmrec.set("amount",arr[6]);
    	  					dmrec.set("payDate",arr[7]);
    	  					dmrec.set("accFlag","N");
    						bean=(DmrecuringBean) DmrecuringRecord.getDmrecuringBean(dmrec);
    						// insert record
    						unw.insertDmrecuring(user,bean);
							chk=true;
							if(!chk)
								vReturn.addElement(new String[] {arr[0],arr[7],M.stou("เพิ่มข้อมูลในแฟ้ม dmrecuring ไม่สำเร็จ")});
    						System.out.println("-----SaveFile4---"+chk);
    					}
				}
                        }else{
                            // Same insert/update logic against the dmrecuringind table for
                            // policies held in indmast.
                            Record indmast=pol.getIndmastRecordByPolicyNo(user,arr[0]);
                            if(indmast!=null){
                                Record dmrecind=unw.getDmrecuringindRecordByPolciyNo(user,arr[0],arr[1]);
                                DmrecuringindBean obean;
    	  			DmrecuringindBean nbean ;
    	  			DmrecuringindBean bean;
                                if(dmrecind!=null){
                                    System.out.println("---- ind ++++++"+arr[0]);
                                    if(dmrecind.get("status").equals("P")){
                                    }else{
                                        System.out.println("----****"+arr[0]);
                                        obean=(DmrecuringindBean) DmrecuringindRecord.getDmrecuringindBean(dmrecind);
    	  	    			dmrecind.set("payDate",arr[7]);
    	  	    			dmrecind.set("receiveDate",DateInfo.sysDate());
    	  	    			dmrecind.set("feeAmount",arr[3]);
    	  	    			dmrecind.set("vatAmount",arr[4]);
    	  	    			dmrecind.set("amount",arr[6]);
    	  	    			if(stOK)
    	  	    			    dmrecind.set("status",arr[5]);
								else
    	  	    			    dmrecind.set("status","C");
    	  	    			nbean=(DmrecuringindBean) DmrecuringindRecord.getDmrecuringindBean(dmrecind);
    	  	    			unw.updateDmrecuringind(user,obean,nbean);
    	  	    			chk=true;
								}
                                }else{
    	  		                if(stOK){
    	  					dmrecind=DmrecuringindRecord.getRecord(DmrecuringindBean.newInstance());
    	  			                System.out.println("-----SaveFile1---");
    	  					dmrecind.set("policyNo",arr[0]);
    	  					dmrecind.set("payPeriod",arr[1]);
    	  					dmrecind.set("creditNo",arr[2]);
    	  			                System.out.println("---------------");
    	  					dmrecind.set("feeAmount",arr[3]);
    	  					dmrecind.set("vatAmount",arr[4]);
    	  			                System.out.println("---------------");
    	  					dmrecind.set("sendDate",DateInfo.sysDate());
    	  					dmrecind.set("receiveDate",M.clears('0',8));
    	  					dmrecind.set("status",arr[5]);
    	 			                System.out.println("-----SaveFile2---");
    					        System.out.println("-----Chk-----"+getDueInd(arr[1],arr[0]));
    	  					// Unlike the ordinary branch, the due date comes from getDueInd, which
    	  					// uses the following period and the card request day.
    	  					dmrecind.set("dueDate",getDueInd(arr[1],arr[0]));
    	 			                System.out.println("-----SaveFile3---");
    	  					dmrecind.set("rpNo",M.clears('0',12));
    	  					dmrecind.set("amount",arr[6]);
    	  					dmrecind.set("payDate",arr[7]);
    	  					dmrecind.set("accFlag","N");
    						bean=(DmrecuringindBean) DmrecuringindRecord.getDmrecuringindBean(dmrecind);
    						// insert record
    						unw.insertDmrecuringind(user,bean);
							chk=true;
							if(!chk)
			    					vReturn.addElement(new String[] {arr[0],arr[7],M.stou("เพิ่มข้อมูลในแฟ้ม dmrecuringind ไม่สำเร็จ")});
    						System.out.println("-----SaveFile4---"+chk);
    					}
    				}
			}
		  }	
    		}
		// True if any dmrecuring or dmrecuringind record was inserted or updated.
		return chk;
	}

	boolean saveFile(Vector data,String date)throws Exception{
              boolean chk=false;
    	 	System.out.println("-----before saveFile Vector");
		// The record-only pass runs first; its result is the return value only when the temporary
		// payment file turns out to be empty.
		chk=saveFile(data);
    	 	System.out.println("-----before saveFile Vector"+chk);

    	 	System.out.println("-------date "+date);
    	 	temprp=CFile.opens("temprppayment@dmapp");
    	 	System.out.println("---------before getTempPayment---------");
   	 	// getTempPayment must run before the loop because it sets prec, which picks the pay record
   	 	// table for every entry.
   	 	TempFile payFile=getTempPayment(data,date);		// create temporary payment file
    	 	System.out.println("========= Temp payFile ============"+payFile.fileSize());
    	 	for(boolean st=payFile.first();st;st=payFile.next()){
    	 	    System.out.println("-------payFile--------"+payFile.get("policyNo")+"  "+payFile.get("payPeriod"));
    	 	    Record precord=null;
    	 	    // The same table is used for all entries, as chosen from the first input row.
    	 	    if(prec){
    	 	    	precord=unw.getPayrecordYYYYMMDDRecordByPolicyNo(user,date,payFile.get("policyNo"),payFile.get("payPeriod"));
                    }else{
    	 	    	precord=unw.getPayrecordindYYYYMMDDRecordByPolicyNo(user,date,payFile.get("policyNo"),payFile.get("payPeriod"));
                    }
    	 	    System.out.println("-------equal payFile-------- "+(precord!=null));
    	 	    // An existing per-day pay record is left as is; a missing one is created with
    	 	    // status "P", a blank 16-character account number and the entry's amount.
    	 	    if(precord!=null){
    	 	        chk=true;
    	 	    }else{
    	 	        precord=prec?PayrecordYYYYMMDDRecord.getRecord(PayrecordYYYYMMDDBean.newInstance()):PayrecordindYYYYMMDDRecord.getRecord(PayrecordindYYYYMMDDBean.newInstance());
    	 	        precord.set("policyNo",payFile.get("policyNo"));
    	 	        precord.set("payPeriod",payFile.get("payPeriod"));
    	 	        precord.set("creditNo",payFile.get("creditNo"));
    	 	        precord.set("accountNo",M.clears(' ',16));
    	 	        precord.set("amount",payFile.get("amount"));
    	 	        precord.set("status","P");
                        if(prec){
    	 	            PayrecordYYYYMMDDBean bean=(PayrecordYYYYMMDDBean) PayrecordYYYYMMDDRecord.getPayrecordYYYYMMDDBean(precord);
    	 	            unw.insertPayrecordYYYYMMDD(user,date,bean);
                        }else{
    	 	            PayrecordindYYYYMMDDBean bean=(PayrecordindYYYYMMDDBean) PayrecordindYYYYMMDDRecord.getPayrecordindYYYYMMDDBean(precord);
    	 	            unw.insertPayrecordindYYYYMMDD(user,date,bean);
                        }
    	 	        chk=true;
    	 	    }
                	// The master and receipt update runs for every temp entry, whether its pay
                	// record already existed or was just inserted.
                	updateMasterFile(payFile.tempRecord());		// update master file (ordmast,indmast)
            }
    		return chk;
	}

	/**
	 * Builds an in-memory file with one entry per input row whose policy exists in ordmast or
	 * indmast; rows found in neither are reported in vReturn and skipped.
	 */
	TempFile getTempPayment(Vector data,String date)throws Exception{
		String [] fieldName =
	                 { "addressType","policyNo","payPeriod","amount","effectiveDate","mode","creditNo","payDate" };
	        // Field widths match fieldName by position, e.g. policyNo 8 and creditNo 20
	        // characters.
	        int [] lnField =  { 1,8,6,9,8,1,20,8};

	        // A single composite key of addressType, policyNo and payPeriod.
	        String [] key = { "addressType","policyNo","payPeriod"} ;
	        TempFile temp = new TempFile( fieldName, lnField );
	        temp.setNoOfKey(1);
	        temp.setKey(0,key);
		System.out.println("-------Data "+data.size());
	        for(int i=0;i<data.size();i++){
 			String[] arr=(String[]) data.elementAt(i);
                        // Only the first row decides prec: a policy starting with "92" selects the
                        // ind tables (false), any other prefix the ordinary ones (true).
                        if(i==0){
 			    if(M.cmps(arr[0].substring(0,2),"92")==0)
                                  prec=false;
                            else
				prec=true;
                        }
			System.out.println("-------before equal ordmast-------");
//			Find data from ordmast or indmast accordingly to the same policyNo as in data file
			temp.set("policyNo",arr[0]);
			System.out.println("-------temp policyNo ---- "+temp.get("policyNo")+"  "+arr[0]);
			Record ordmast=pol.getOrdmastRecordByPolicyNo(user,arr[0]);
			Record indmast=pol.getIndmastRecordByPolicyNo(user,arr[0]);
			// policyNo has already been set on the buffer, but without add() the skipped row never
			// becomes an entry; the next row overwrites the buffer.
			if(ordmast==null&&indmast==null){
				vReturn.addElement(new String[] {arr[0],arr[7],M.stou("ไม่พบข้อมูลกรมธรรม์ในแฟ้มข้อมูลหลัก")});
      	 	    		continue;
			}
			System.out.println("-------after equal ordmast-------");
                    	System.out.println("-------after getAddress-------");
 			temp.set("payPeriod",arr[1]);
			temp.set("amount",arr[6]);
                        // ordmast wins when both masters hold the policy; for indmast-only
                        // policies the mode is fixed to "0".
                        if(ordmast!=null){
				temp.set("addressType",getAddressType(temp.get("policyNo"),ordmast));
                   	    	temp.set("effectiveDate",ordmast.get("effectiveDate"));
                   	    	temp.set("mode",ordmast.get("mode"));
			}else{
				if(indmast!=null){
					temp.set("addressType",getAddressType(temp.get("policyNo"),indmast));
                   			temp.set("effectiveDate",indmast.get("effectiveDate"));
                   			temp.set("mode","0");
				}
			}
 	   		temp.set("creditNo",arr[2]);
 	   		temp.set("payDate",arr[7]);
 	   		temp.add();
 		}
		return temp;
	}

	/**
	 * Returns "0" when the contact address's tumbon is in Bangkok or within the parcel boundary,
	 * and "1" otherwise, including when no address record is found.
	 */
	public String getAddressType(String policyNo,Record ordmast)throws Exception{
		String addrType="1";
                Record addr=pol.getAddressRecordByAddressID(user,ordmast.get("contactAddressID"));
                if(addr!=null){
                    System.out.println("------itisBangkok--");
			if(AddressFnc.itisBangkok(addr.get("tumbon")) || AddressFnc.itisBoundaryForParcel(addr.get("tumbon")))
				addrType="0";
			System.out.println("------itisBoundary--");
		}
		return addrType;
	}

	/**
	 * Takes one temp payment entry and posts it: checks the period against the master, may create
	 * a receipt, then calls BlRteSubmitFile to update the master and receipt files. Every early
	 * exit records a vReturn row and leaves the master unchanged.
	 */
	public void updateMasterFile(Record payFile)throws Exception{
		Record ordmast;
		Record indmast;
		String rpNo,mode,premium,extraPrem,currentStatus,typeOfPolicy;

		// Defaults used when no receipt is generated: rpNo is policyNo+payPeriod, premium is the
		// paid amount and status "P".
		rpNo=payFile.get("policyNo")+payFile.get("payPeriod");
		mode=payFile.get("mode");
		premium=payFile.get("amount");
		extraPrem="0";
		currentStatus="P";
		// The second character of policyNo classifies the policy, e.g. "92..." gives "I" and
		// "90..." or "91..." give "O".
		typeOfPolicy=(payFile.get("policyNo").charAt(1)=='2')?"I":"O";

		// The master period must be strictly earlier than the incoming one; an equal or later
		// master period means the payment does not follow on and is rejected.
		if(M.cmps(payFile.get("policyNo").substring(0,2),"92")!=0){
			ordmast=pol.getOrdmastRecordByPolicyNo(user,payFile.get("policyNo"));
			if(M.cmps(ordmast.get("payPeriod"),payFile.get("payPeriod"))>=0){
				vReturn.addElement(new String[] {payFile.get("policyNo"),payFile.get("payPeriod"),M.stou("งวดชำระไม่สัมพันธ์กับข้อมูลหลัก")});
 	    			return;
			}
		}else{
			indmast=pol.getIndmastRecordByPolicyNo(user,payFile.get("policyNo"));
			System.out.println("----- indmast "+indmast.get("payPeriod")+" "+payFile.get("payPeriod"));
			if(M.cmps(indmast.get("payPeriod"),payFile.get("payPeriod"))>=0){
				vReturn.addElement(new String[] {payFile.get("policyNo"),payFile.get("payPeriod"),M.stou("งวดชำระไม่สัมพันธ์กับข้อมูลหลัก")});
 	    			return;
			}
		}

		// Policies whose second character is '1' skip receipt generation and keep rpNo as
		// policyNo+payPeriod.
		if(payFile.get("policyNo").charAt(1)!='1'){
			Vector tvrprider=new Vector();
			// Single request row for the receipt task: period, mode, "1", zero-filled numeric
			// fields and the effective date.
			String[] param = { payFile.get("payPeriod")
         			,payFile.get("mode")
         			,"1"
        	 		,"000000000000000"
         			,payFile.get("effectiveDate")
         			,"000000000"
         			};
			tvrprider.addElement(param);
			System.out.println("----- before getAllRP ------");
			
			// When a paid receipt already exists for this period, nothing further is posted.
			if (!checkReceipt(payFile.get("policyNo"),payFile.get("payPeriod")))
			{
			    return;
			}
			
			Vector allrp = getAllRP(payFile.get("policyNo"),tvrprider);
			System.out.println("----- after getAllRP ------");
			// Only the first returned receipt is used; an empty result keeps the default rpNo.
			String[] tstr=(allrp.size()==0)?null:(String[]) allrp.elementAt(0);
			if(tstr!=null){
 				System.out.println("###########################################"+tstr[0]+"###############"+tstr[1]);
				if(payFile.get("policyNo").charAt(1)!='2'){
					Record rp=bill.getOrctrlRecordByRpNo(user,tstr[0]);
					if(rp!=null){
						// For second character '0' the mode and premiums are replaced with those
						// of the generated receipt.
						if(payFile.get("policyNo").charAt(1)=='0'){
						    mode=rp.get("mode");
						    premium=rp.get("premium");
						    extraPrem=rp.get("extraPrem");
						}
					}else{
 	    					vReturn.addElement(new String[] {payFile.get("policyNo"),payFile.get("payPeriod"),M.stou("เพิ่มข้อมูลใบเสร็จไม่สำเร็จ")});
 	    					return;
					}
				}else{
					Record rpind=bill.getIrctrlRecordByRpNo(user,tstr[0]);
   					if(rpind==null){
 	    					vReturn.addElement(new String[] {payFile.get("policyNo"),payFile.get("payPeriod"),M.stou("เพิ่มข้อมูลใบเสร็จไม่สำเร็จ")});
 	    					return;
					}
				}
				// Both receipt lookups succeeded, so the generated receipt number replaces the
				// policy+period default.
				rpNo=tstr[0];
			}
		}
 	        // get temporary directsubmission file
 	        System.out.println("------before Rtempdsubmit ");
 	        // The submission record starts from a set('0') and is then filled field by field;
 	        // payment type, branch and zero IDs are fixed values.
 	        Record dstemp=new Rtempdsubmit();
 	        dstemp.set('0');
 	        System.out.println("---------Rtempdsubmit 1---------"+payFile.get("policyNo"));
 	        dstemp.set("reference",payFile.get("policyNo"));
 	        System.out.println("---------Rtempdsubmit 2---------"+payFile.get("payPeriod"));
		dstemp.set("payPeriod",payFile.get("payPeriod"));
 	        System.out.println("---------Rtempdsubmit 3---------");
		dstemp.set("sysDate",DateInfo.sysDate());
		System.out.println("---------Rtempdsubmit 3---------"+payFile.get("payDate"));
		dstemp.set("payDate",payFile.get("payDate"));
		System.out.println("---------Rtempdsubmit 4---------"+rpNo);
		dstemp.set("rpNo",rpNo);
		System.out.println("---------Rtempdsubmit 5---------"+typeOfPolicy);
		dstemp.set("typeOfPolicy",typeOfPolicy);
		System.out.println("---------Rtempdsubmit 6---------"+mode);
		dstemp.set("mode",mode);
		System.out.println("---------Rtempdsubmit 7---------"+premium);
		dstemp.set("premium",premium);
		System.out.println("---------Rtempdsubmit 8---------"+extraPrem);
		dstemp.set("extraPrem",extraPrem);
		System.out.println("---------Rtempdsubmit 9---------"+currentStatus);
		dstemp.set("currentStatus",currentStatus);
		System.out.println("---------Rtempdsubmit 10---------");
		dstemp.set("paymentType","7");
		dstemp.set("paymentID","000000000000");
		dstemp.set("submitNo","000000000000");
		dstemp.set("submitLinker","000000000000");
		dstemp.set("submitBranch","801");
		dstemp.set("forBranch","801");
		System.out.println("------after Rtempdsubmit 2");
 	    BlRteSubmitFile sm=new BlRteSubmitFile();
 	    
 	    System.out.println("------before updateMaster ");
                // Each call gets its own copy of dstemp, so changes made by one update cannot leak
                // into the next.
                if(payFile.get("policyNo").charAt(1)!='2')
	 	    sm.updateMaster(dstemp.copy(),"O",user);
                else
	 	    sm.updateMaster(dstemp.copy(),"I",user);
	 	    
 	        System.out.println("------before updateReceipt ");
	 	// For "91" policies the receipt file is updated only if no paid receipt exists yet; the
	 	// other prefixes always update it as "O" or "I".
	 	if(payFile.get("policyNo").substring(0,2).equals("91")){
	 	    System.out.println("-----policyNo"+payFile.get("policyNo")+"  ------payPeriod"+payFile.get("payPeriod"));
	 	    System.out.println("-----checkReceipt -------"+checkReceipt(payFile.get("policyNo"),payFile.get("payPeriod")));
	 	    if(checkReceipt(payFile.get("policyNo"),payFile.get("payPeriod")))
	 	        sm.updateReceipt(dstemp.copy(),temprp,"O");
	 	}else{
                    if(payFile.get("policyNo").charAt(1)!='2')
	 	        sm.updateReceipt(dstemp.copy(),temprp,"O");
                    else
	 	        sm.updateReceipt(dstemp.copy(),temprp,"I");
                }

 	        System.out.println("------after updateMaster ");
	}

	/**
	 * Runs the remote receipt print task for one policy and returns its Vector of String[] rows,
	 * whose first element is the receipt number.
	 */
	public Vector getAllRP(String policyNo, Vector tvrprider)throws Exception{
                String userID="";
                String userName="";
                System.out.println("before............................................RtePrintReceiptBySubmit");
	 	System.out.println("-------TTTT---------");
                String policyType="O";
                if(policyNo.charAt(1)=='2')
                        policyType="I";
 	 	// Branch "801" and the queue name are fixed, and the user ID and name are sent empty.
 	 	Result res = PublicRte.getResult("blreceipt", "rte.bl.receipt.RtePrintReceiptBySubmit"
	 	     , new Object[] { "801", policyType, policyNo,userID,(Vector) tvrprider,userName,"P","rpprintqueue@bra801app"});
                System.out.println("after............................................RtePrintReceiptBySubmit------22299887");
 	System.out.println("--res.status= "+res.status());
                // A non-zero status is turned into an exception carrying the task's message.
                if(res.status()!=0)
                {
                        System.out.println("--before return  "+(String)res.value());
			throw new Exception((String)res.value());
                }
 	System.out.println("--before return  "+(Vector)res.value());
                return (Vector) res.value();
	}
	
	/**
	 * Returns false when a receipt for this policy and period already has currentStatus "P", and
	 * true otherwise, including when none exist.
	 */
	boolean checkReceipt(String policyNo,String payPeriod) throws Exception
	{
	    XTempList receipt = null;
	    if (policyNo.charAt(1) == '2')
	        receipt = bill.selectIrctrlByPayPeriod(policyNo,payPeriod);
	    else
	        receipt = bill.selectOrctrlByPayPeriod(policyNo,payPeriod);
	    // Positions at the first entry keyed at or after policyNo+payPeriod and scans only while
	    // both fields still match.
	    boolean ok = receipt.equalGreat(policyNo+payPeriod);
	    while(ok 
	        && M.cmps(policyNo,receipt.get("policyNo"))==0
		&& M.cmps(payPeriod,receipt.get("payPeriod"))==0) {
		// For "I" policies any paid receipt blocks; for others a paid receipt counts only if its
		// mode matches the current ordmast mode after trimming.
		if (policyNo.charAt(1)=='2')
		{
		    if(receipt.get("policyNo").equals(policyNo)&&receipt.get("payPeriod").equals(payPeriod)&&receipt.get("currentStatus").equals("P"))
		        return false;
		}
		else
		{
		    Record mord = pol.getOrdmastRecordByPolicyNo(user,policyNo);
		    if (mord!=null&&M.cmps(mord.get("mode").trim(),receipt.get("mode").trim())==0)
		        if(receipt.get("policyNo").equals(policyNo)&&receipt.get("payPeriod").equals(payPeriod)&&receipt.get("currentStatus").equals("P"))
		            return false;
		}
		ok = receipt.next();
            }
            return true;
	}
	
	/**
	 * Builds an eight-character YYYYMMDD due date from the period after payPeriod. For example,
	 * "202312" rolls past 12 to "01" with the year stepped, giving "202401"+day. The day is "01"
	 * unless a dmcreditcard record exists, in which case characters 2–4 of its requestDate are
	 * used.
	 */
	public String getDueInd(String payPeriod,String policyNo)throws Exception{
		String day = "01";
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);
		period = M.inc(period);
		if(M.cmps(period,"12")>0) {
			period = "01";
			year = M.inc(year);
		}
		Record dcredit=unw.getDmcreditcardRecordByPolicyNo(user,policyNo);
		if(dcredit!=null)
			day = dcredit.get("requestDate").substring(2,4);
		return year+period+day;
	}
	
	/**
	 * Same period step as getDueInd without the day part, so "202312" gives a result whose month
	 * is "01".
	 */
	public String getNextPeriodInd(String payPeriod){
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);
		period = M.inc(period);
		if(M.cmps(period,"12")>0) {
			period = "01";
			year = M.inc(year);
		}
		return year+period;
	}
	
}
