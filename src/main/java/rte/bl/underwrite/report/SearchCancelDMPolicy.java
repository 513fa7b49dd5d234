/*
 * Builds a text report of direct-marketing policies cancelled within a fixed cancelDate range,
 * joining each cancellation with its master, application, payment, seller, rider and receipt
 * records. The constructor does all the work in passes that must run in order. It fills the sorted
 * temp file tmp with one row per policy, tmpRd with rider amounts and tmpRp with receipts, then
 * writes tmp to canceldmpolicy.txt. It then reads each output file back to append receipt columns
 * into canceldm_pa.txt and rider columns into canceldm_rp.txt. Finally addTemp parses that last
 * file into tmp2, and showFileoutput2 writes canceldm.txt with a header and grouped rows; every
 * line is colon-separated and ends with CR LF.
 */
package rte.bl.underwrite.report;

import insure.PlanSpec;
import insure.TLPlan;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchCancelDMPolicy 
{
	/**
	 * Shared lookup files opened once in the constructor: dmsale gives seller details by agent
	 * code, and orctrl and irctrl give receipts searched by policy number.
	 */
	Mrecord rider,dmsale,orctrl,irctrl;
    /**
     * tmp holds one row per cancelled policy keyed by policyNo, tmpRd one row per policy and rider
     * type, and tmpRp one row per policy and receipt number; addTemp builds tmp2 from the final
     * text file.
     */
    TempFile tmp,tmp2,tmpRd,tmpRp;
    FileOutputStream fout=null,fout2=null,fout3=null,fout4=null;
	/**
	 * Column names of the main report row in output order, which showFileoutput2 also prints as
	 * the header line. Positions 0 to 41 are the indices the later passes use after splitting a
	 * line on colons, so policyNo is always buff[2].
	 */
	String[] field={"appNo" ,"policyDate" ,"policyNo" ,"status" ,"preName" ,"firstName" ,"lastName" ,
   	    "idNo" ,"idExp" ,"brithDate" ,"insuredAge" ,"sex" ,"marriageStatus" ,"planCode" ,
        "effectiveDate" ,"dueDate" ,"endow" ,"lifeSum" ,"premium" ,"riderType" ,"riderSum" ,
        "riderPremium" ,"riderS" ,"premiumS" ,"premiumSum" ,"preNameS" ,"firstNameS" ,
   	    "lastNameS" ,"licenseNo" ,"outsource" ,"paymentType" ,"effDate" ,"bankCode" ,
   	    "creditNo" ,"rpNo" ,"effectiveRp" ,"statusRp" ,"premiumRp" ,"cancelDate" ,"cancelStatus" ,
   	    "paymentMode" ,"remark"};
 	/**
 	 * Field widths paired by position with field: 42 entries for 42 names.
 	 */
 	int[]    length={6,10,8,1,30,30,30,13,10,10,2,1,10,
 	               4,10,10,2,9,9,3,9,9,9,9,9,
 	               30,30,30,10,30,30,10,50,20,
				   12,10,1,9,10,10,30,60};
    String[] key1={"policyNo"};
    
    /**
     * Rider row keyed by policy and rider type, so the type-2 and type-3 passes over the same
     * rider land in one row.
     */
    String[] field2={"policyNo","riderType","riderSum","premium","premiumS"};
    int[]    length2={8,3,9,9,9,9};
    String[] key2={"policyNo","riderType"};
    
    /**
     * Receipt row, one per receipt number found for a policy.
     */
    String[] field3={"policyNo","rpNo","effectiveRp","statusRp","premiumRp"};
    int[]    length3={8,12,10,1,9};
    String[] key3={"policyNo","rpNo"};
	
	
	SearchCancelDMPolicy() throws Exception
	{
	 	tmp=new TempFile(field,length);
	 	tmp.setNoOfKey(1);
	 	tmp.setKey(0,key1);
	 	
	 	tmpRd=new TempFile(field2,length2);
	 	tmpRd.setNoOfKey(1);
	 	tmpRd.setKey(0,key2);
	 	
	 	tmpRp=new TempFile(field3,length3);
	 	tmpRp.setNoOfKey(1);
	 	tmpRp.setKey(0,key3);
	 	
	 	int count=0;
	 	
	 	// Output files are created in the working directory and replace any earlier copies.
	 	fout=new FileOutputStream("canceldmpolicy.txt");
	 	fout2=new FileOutputStream("canceldm_pa.txt");
	 	fout3=new FileOutputStream("canceldm_rp.txt");
	 	fout4=new FileOutputStream("canceldm.txt");

	 	rider=CFile.opens("rider@mstpolicy");
	 	orctrl=CFile.opens("orctrl@receipt");
        irctrl=CFile.opens("irctrl@receipt");
        
        dmsale=CFile.opens("dmsalename@cunderwrite");
        
	 	Mrecord dmmaster=CFile.opens("dmmaster@cunderwrite");
	 	Mrecord canceldm=CFile.opens("canceldmpolicy@cunderwrite");
	 	Mrecord dmrnpayment,dmapplication;
	 	
	 	// Selects key 1 of both receipt files for the great() searches in the receipt pass below.
	 	orctrl.start(1);
        irctrl.start(1);
	 	
	 	
	 	String marriage=" ";
	 	String payType=" ";
	 	
	 	for(boolean canb=canceldm.first();canb;canb=canceldm.next()) {
	 		
	 		// Keeps only cancellations whose cancelDate string falls between the two bounds
	 		// inclusive; the comparison is character by character, so it depends on fixed-width
	 		// dates.
	 		if(M.cmps(canceldm.get("cancelDate"),"25530901")>=0 && 
	 		   M.cmps(canceldm.get("cancelDate"),"25531130")<=0){
	 		}else continue;
	 		
	 		// Skips a cancellation with no master record, because the master supplies referenceNo
	 		// and effectiveDate.
	 		if(!dmmaster.equal(canceldm.get("policyNo")))continue;
	 		
	 		// The first four characters of referenceNo pick which dmrnpayment and dmapplication
	 		// files hold this policy, so each cancellation may open a different pair.
	 		String app=dmmaster.get("referenceNo").substring(0,4);
	 		dmrnpayment=CFile.opens("dmrnpayment"+app+"@cunderwrite");
	 		dmapplication=CFile.opens("dmapplication"+app+"@cunderwrite");
    	 	
    	 	dmapplication.start(1);
    	 	
    	 	// Without an application record, no row is written for the policy.
    	 	if(!dmapplication.equal(canceldm.get("policyNo")))continue;
	 		
    	 	// Maps the first character of marriageStatus, 1 to 4, to a label; any other code
    	 	// yields a blank.
    	 	if(dmapplication.get("marriageStatus").charAt(0)=='1')
    	 		marriage=M.stou("\u00e2\u00ca\u00b4");
    	 	else if(dmapplication.get("marriageStatus").charAt(0)=='2')
    	 		marriage=M.stou("\u00ca\u00c1\u00c3\u00ca");
    	 	else if(dmapplication.get("marriageStatus").charAt(0)=='3')
    	 		marriage=M.stou("\u00cb\u00c2\u00e8\u00d2\u00c3\u00e9\u00d2\u00a7");
    	 	else if(dmapplication.get("marriageStatus").charAt(0)=='4')
    	 		marriage=M.stou("\u00cb\u00c1\u00e9\u00d2\u00c2");
    	 	else marriage=" ";
    	 	
    	 	// Reset for each policy so a payment type never carries over from the previous
    	 	// cancellation; codes other than 1, 2 and 3, or no payment record, leave a blank.
    	 	payType=" ";
    	 	if(dmrnpayment.equal(dmapplication.get("applicationNo"))){
    	 	    if(dmrnpayment.get("paymentType").charAt(0)=='1')
    	 	        payType="visa card";
    	 	    else if(dmrnpayment.get("paymentType").charAt(0)=='2')
    	 	        payType="master card";
    	 	    else if(dmrnpayment.get("paymentType").charAt(0)=='3')
    	 	        payType="cash";
    	 	}
    	 	else payType=" ";
    	 	// The plan spec supplies the endowment term and the rider lists used below.
    	 	TLPlan plan=PlanSpec.getPlan(dmapplication.get("planCode"));
    	 	
	 		tmp.newRecord();
	 		// Blank-fills the row so the rider and receipt columns, which this pass does not set,
	 		// come out as spaces.
	 		tmp.initRecord(' ');
	 		
	 		tmp.set("appNo",dmapplication.get("applicationNo"));
	 		tmp.set("policyDate",DateInfo.formatDate(1,dmapplication.get("policyDate")));
	 		tmp.set("policyNo",canceldm.get("policyNo"));
	 		tmp.set("status",dmapplication.get("status"));
	 		tmp.set("preName",Prename.getFull(dmapplication.get("preName")));
	 		tmp.set("firstName",dmapplication.get("firstName"));
	 		tmp.set("lastName",dmapplication.get("lastName"));
	 		tmp.set("idNo",dmapplication.get("idNo"));
	 		tmp.set("idExp",DateInfo.formatDate(1,dmapplication.get("idExpiryDate")));
	 		tmp.set("brithDate",DateInfo.formatDate(1,dmapplication.get("birthDate")));
	 		tmp.set("insuredAge",dmapplication.get("insuredAge"));
	 		tmp.set("sex",dmapplication.get("sex"));
	 	    tmp.set("marriageStatus",marriage);
	 	    tmp.set("planCode",canceldm.get("planCode"));
	 	    tmp.set("effectiveDate",DateInfo.formatDate(1,dmmaster.get("effectiveDate")));
	 	    tmp.set("dueDate",DateInfo.formatDate(1,dmapplication.get("dueDate")));
	 	    tmp.set("endow",plan.endowmentYear(dmapplication.get("insuredAge")));
        	tmp.set("lifeSum",dmapplication.get("lifeSum"));
        	
	 		// Seller columns stay blank when the agent code has no dmsalename record.
	 		if(dmsale.equal(dmapplication.get("agent"))) {
	 		    tmp.set("preNameS",Prename.getFull(dmsale.get("preName")));
	 		    tmp.set("firstNameS",dmsale.get("firstName"));
	 		    tmp.set("lastNameS",dmsale.get("lastName"));
	 		    tmp.set("licenseNo",dmsale.get("licenseNo"));
	 		    tmp.set("outsource",dmsale.get("channelCode"));
	 		}
	 		tmp.set("premium",dmapplication.get("lifePremium"));
	 		tmp.set("lifeSum",dmapplication.get("lifeSum"));
	 		tmp.set("paymentType",payType);
	 		tmp.set("effDate",DateInfo.formatDate(1,dmmaster.get("effectiveDate")));
	 		tmp.set("bankCode",DMUtility.getBankName(dmapplication.get("bankCode")));
	 		tmp.set("creditNo",dmapplication.get("creditNo"));
	 		tmp.set("cancelDate",DateInfo.formatDate(1,canceldm.get("cancelDate")));
	 		tmp.set("cancelStatus",canceldm.get("cancelStatus"));
	 		tmp.set("paymentMode",canceldm.get("paymentMode"));
	 		tmp.set("remark",canceldm.get("remark"));
	 		
	 		tmp.add();
	 		
	 		// Runs the rider lookup for type 2 and then type 3; a null list means the plan has no
	 		// riders of that type.
	 		for(int type=2;type<4;type++) {
	 			Vector v=new Vector();
	 			v=plan.riderType("S",M.itoc(type),
	 							dmapplication.get("mode"),
	 							dmapplication.get("planType"));
	 			if(v==null)continue;
	 			
	 			for(int i=0;i<v.size();i++) {
	 				Record rdr=(Record)v.elementAt(i);
	 				// Looks up an existing row for policyNo plus riderType, so a rider already
	 				// seen under type 2 is updated rather than duplicated when it appears again
	 				// under type 3.
	 				boolean bb=tmpRd.equal(dmapplication.get("policyNo")+rdr.get("riderType"));
	 				if(!bb) {
	 					tmpRd.newRecord();
	 					// Zero-fills a new row so amounts that neither type sets read as zeros
	 					// when M.addnum later sums them.
	 					tmpRd.initRecord('0');
	 					tmpRd.set("policyNo",dmapplication.get("policyNo"));
	 					tmpRd.set("riderType",rdr.get("riderType"));
	 				}
	 				// Type 2 supplies the rider sum and its premium, and type 3 only premiumS. For
	 				// example, a rider with premium 500 from type 2 and 120 from type 3 ends up as
	 				// one row with premium 500 and premiumS 120.
	 				if(type==2) {
	 					tmpRd.set("riderSum",rdr.get("sum"));
        	    		tmpRd.set("premium",rdr.get("premium"));
	 				}else tmpRd.set("premiumS",rdr.get("premium"));
	 				if(!bb) tmpRd.add();
	 				else tmpRd.update();
	 			}// next i
	 		}// next type
	 	}//next cancelDM
	 	
	 	System.out.println("tmp.size()="+tmp.fileSize());
	 	System.out.println("tmpRd.size()="+tmpRd.fileSize());
	 	
	 	System.out.println("----- receipt -----");
        // Receipts are collected per policy from orctrl first; irctrl is searched only when orctrl
        // has none for that policy.
        for(boolean b=tmp.first();b;b=tmp.next()) {
            boolean found=false;
            // Starts at great(policyNo) and copies records only while their policyNo equals this
            // policy's.
            for(boolean bb=orctrl.great(tmp.get("policyNo"));
                		bb&&M.cmps(orctrl.get("policyNo"),tmp.get("policyNo"))==0;bb=orctrl.next()) {
                tmpRp.newRecord();
                tmpRp.initRecord(' ');
                tmpRp.set("policyNo",tmp.get("policyNo"));
                tmpRp.set("rpNo",orctrl.get("rpNo"));
                tmpRp.set("effectiveRp",DateInfo.formatDate(1,orctrl.get("effectiveDate")));
                
                tmpRp.set("statusRp",orctrl.get("currentStatus"));
                tmpRp.set("premiumRp",orctrl.get("premium"));
                tmpRp.add();
                
                found=true;
            }
            if(!found) {
                for(boolean bb=irctrl.great(tmp.get("policyNo"));
    				bb&&M.cmps(irctrl.get("policyNo"),tmp.get("policyNo"))==0;bb=irctrl.next()) {
                    tmpRp.newRecord();
                    tmpRp.initRecord(' ');
                    tmpRp.set("policyNo",tmp.get("policyNo"));
                    tmpRp.set("rpNo",irctrl.get("rpNo"));
                    tmpRp.set("effectiveRp",DateInfo.formatDate(1,irctrl.get("effectiveDate")));
                    
                    tmpRp.set("statusRp",irctrl.get("currentStatus"));
                    tmpRp.set("premiumRp",irctrl.get("premium"));
                    tmpRp.add();
                }
            }
            
        }
        
        System.out.println("tmpRp.size()="+tmpRp.fileSize());
        // canceldmpolicy.txt must be complete before the next pass reads it back.
        showFileoutput(fout,tmp);
        
	 	
	 	// Appends receipt columns to each report line, one output line per receipt, or five blank
	 	// columns when there is none. This keeps the rider columns of the next pass starting at
	 	// index 47.
	 	RandomAccessFile raf=new RandomAccessFile("canceldmpolicy.txt","r");
	 	for(String line=raf.readLine();line!=null;line=raf.readLine()) {
	 		boolean found=false;
	 		String[] buff=line.split(":");
	 		// buff[2] is the policyNo of the report line.
	 		for(boolean b=tmpRp.great(buff[2]);b&&M.cmps(tmpRp.get("policyNo"),buff[2])==0;b=tmpRp.next()) {
	 		    String[] fd={tmpRp.get("policyNo"),tmpRp.get("rpNo"),
	 		              tmpRp.get("effectiveRp"),tmpRp.get("statusRp"),
	 		              tmpRp.get("premiumRp")};
				writeText(buff,fd,fout2);
				found=true;
	 		}
	 		if(!found)writeText(buff,new String[] {" "," "," "," "," "},fout2);
	 	}
	 	
	 	// Reads canceldm_pa.txt and appends rider columns once for each matching tmpRd row, or six
	 	// blanks when there is none. A policy with two receipts and two riders therefore yields
	 	// four lines.
	 	RandomAccessFile raf2=new RandomAccessFile("canceldm_pa.txt","r");
	 	for(String line=raf2.readLine();line!=null;line=raf2.readLine()) {
	 		boolean found=false;
	 		String[] buff=line.split(":");
	 		for(boolean b=tmpRd.great(buff[2]);b&&M.cmps(tmpRd.get("policyNo"),buff[2])==0;b=tmpRd.next()) {
	 			// The last column is premium plus premiumS; for example, 500 and 120 give 620.
	 			String[] fd={tmpRd.get("policyNo"),tmpRd.get("riderType"),
	 						 tmpRd.get("riderSum"),tmpRd.get("premium"),
	 						 tmpRd.get("premiumS"),M.addnum(tmpRd.get("premium"),tmpRd.get("premiumS"))};
                writeText(buff,fd,fout3);
                found=true;
	 		}
	 		if(!found)writeText(buff,new String[] {" "," "," "," "," "," "},fout3);
	 	}
	 	
	 	// addTemp reads canceldm_rp.txt, so it must run after the rider pass.
	 	addTemp();
	 	
	 	for(boolean b=tmpRd.first();b;b=tmpRd.next()) {
	 		System.out.println(tmpRd.get("policyNo")+"   "+tmpRd.get("riderType"));
	 	}
	}
	
	/**
	 * Parses each line of canceldm_rp.txt into a tmp2 row by column index. Columns 0 to 18, 25 to
	 * 33 and 38 to 41 come from the original report columns, 43 to 46 from the receipt columns and
	 * 48 to 52 from the rider columns; the repeated policyNo at 42 and 47 is skipped.
	 */
	void addTemp() throws Exception {
		tmp2=new TempFile(field,length);
	 	tmp2.setNoOfKey(1);
	 	tmp2.setKey(0,key1);
	 	
	 	RandomAccessFile raf3=new RandomAccessFile("canceldm_rp.txt","r");
	 	for(String line=raf3.readLine();line!=null;line=raf3.readLine()) {
	 		boolean bb=false;
	 		String[] buff=line.split(":");
	 		
	 		tmp2.newRecord();
	 		tmp2.initRecord('0');
       	 	tmp2.set("appNo",buff[0]);
       	 	tmp2.set("policyDate",buff[1]);
       	 	tmp2.set("policyNo",buff[2]);
       	 	tmp2.set("status",buff[3]);
       	 	tmp2.set("preName",buff[4]);
       	 	tmp2.set("firstName",buff[5]);
       	 	tmp2.set("lastName",buff[6]);
       	 	tmp2.set("idNo",buff[7]);
       	 	tmp2.set("idExp",buff[8]);
       	 	tmp2.set("brithDate",buff[9]);
       	 	tmp2.set("insuredAge",buff[10]);
       	 	tmp2.set("sex",buff[11]);
       	 	tmp2.set("marriageStatus",buff[12]);
       	 	tmp2.set("planCode",buff[13]);
       	 	tmp2.set("effectiveDate",buff[14]);
       	 	tmp2.set("dueDate",buff[15]);
       	 	tmp2.set("endow",buff[16]);
       	 	tmp2.set("lifeSum",buff[17]);
       	 	tmp2.set("premium",buff[18]);
       	 	tmp2.set("riderType",buff[48]);
       	 	tmp2.set("riderSum",buff[49]);
       	 	tmp2.set("riderPremium",buff[50]);
       	 	tmp2.set("riderS",buff[51]);
       	 	tmp2.set("premiumS",buff[52]);
       	 	// premiumSum adds columns 51 and 52 when column 52 is not blank; otherwise it copies
       	 	// column 51.
       	 	if(buff[52].trim().length()!=0){
       	 	    String ss=M.addnum(buff[51],buff[52]);
       	 	    tmp2.set("premiumSum",ss);
       	 	}
       	 	else tmp2.set("premiumSum",buff[51]);
       	 	tmp2.set("preNameS",buff[25]);
       	 	tmp2.set("firstNameS",buff[26]);
       	 	tmp2.set("lastNameS",buff[27]);
       	 	tmp2.set("licenseNo",buff[28]);
       	 	tmp2.set("outsource",buff[29]);
       	 	tmp2.set("paymentType",buff[30]);
       	 	tmp2.set("effDate",buff[31]);
       	 	tmp2.set("bankCode",buff[32]);
       	 	tmp2.set("creditNo",buff[33]);
       	 	
       	 	tmp2.set("rpNo",buff[43]);
       	 	tmp2.set("effectiveRp",buff[44]);
       	 	tmp2.set("statusRp",buff[45]);
       	 	tmp2.set("premiumRp",buff[46]);
       	 	
       	 	tmp2.set("cancelDate",buff[38]);
       	 	tmp2.set("cancelStatus",buff[39]);
       	 	tmp2.set("paymentMode",buff[40]);
       	 	tmp2.set("remark",buff[41]);
       	 	
   			tmp2.add();
	 	}
	 	showFileoutput2(fout4,tmp2);
	}
	
	/**
	 * Writes the existing columns and then the new values, each followed by a colon, so every line
	 * ends with a colon before CR LF.
	 */
	void writeText(String[] buff,String[] value,FileOutputStream fout) throws Exception {
		String line="";
		for(int i=0;i<buff.length;i++) {
			line=line+buff[i]+":";
		}
		for(int i=0;i<value.length;i++) {
			line=line+value[i]+":";
		}
		fout.write(M.utos(line));
		fout.write(13);
		fout.write(10);
	}
	
	 /**
	  * Dumps every row of the temp file in key order, one colon-terminated column per layout
	  * field, converted to bytes with M.utos.
	  */
	 void showFileoutput(FileOutputStream fout,TempFile tmp) throws Exception {
        
        for(boolean b=tmp.first();
            b;
            b=tmp.next()) {
            Record tmpRec=tmp.tempRecord();
        	String[] fName=tmpRec.layout().fieldName();
        	String line="";
        	for(int i=0;i<fName.length;i++) {
        		line=line+tmpRec.get(fName[i])+":";
        	}
        	fout.write(M.utos(line));
        	fout.write(13);
        	fout.write(10);
        }
    }
    
    /**
     * Writes a header of field names, then the rows of tmp in key order. The first row of each
     * policyNo prints all columns, and later rows with the same policyNo print only the rider and
     * receipt columns.
     */
    void showFileoutput2(FileOutputStream fout,TempFile tmp) throws Exception {
        String line="";
        for(int i=0;i<field.length;i++) {
            line=line+field[i]+":";
        }
        fout.write(M.utos(line));
	 	fout.write(13);
	 	fout.write(10);
        boolean br=false;
        int count=0;
        // po holds the previous row's policyNo, so a change of policy number decides between a
        // full row and a continuation row.
        String po="00000000";
        for(boolean b=tmp.first();b;b=tmp.next()) {
            
            line="";
            if(M.cmps(po,tmp.get("policyNo"))==0) {
                br=true;
            
            }else {
               po=tmp.get("policyNo");
               br=false;
            }
	 		if(br) {
                // Policy columns are left blank here because the first row of this policy already
                // printed them.
                line=" : : : : : : : : : : : : : : : : : : :"+tmp.get("riderType")+
                     ":"+tmp.get("riderSum")+
                     ":"+tmp.get("riderPremium")+
                     ":"+tmp.get("riderS")+
                     ":"+tmp.get("premiumS")+
                     ":"+tmp.get("premiumSum")+
                     ":"+" "+":"+" "+":"+" "+":"+" "+":"+" "+":"+" "+
                     ":"+" "+":"+" "+":"+" "+":"+tmp.get("rpNo")+
                     ":"+tmp.get("effectiveRp")+":"+tmp.get("statusRp")+
                     ":"+tmp.get("premiumRp")+":"+" "+":"+" "+":"+" "+":";
            }else{
                Record tmpRec=tmp.tempRecord();
       	 		String[] fName=tmpRec.layout().fieldName();
	 	        po=tmp.get("policyNo");
       	 		
       	 		for(int i=0;i<fName.length;i++) {
       	 			line=line+tmpRec.get(fName[i])+":";
       	 		}
            }
	 		fout.write(M.utos(line));
	 		fout.write(13);
	 		fout.write(10);
	 		count++;
        }
    }
    
	
    /**
     * Any failure during the run is reported only as its message on standard output.
     */
    public static void main(String[] args) {
		try{
		    new SearchCancelDMPolicy();
		}catch(Exception e) {
			System.out.println("Error = "+e.getMessage());
		}
	}

}
