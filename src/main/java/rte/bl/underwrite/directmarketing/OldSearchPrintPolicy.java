/*
 * Builds fixed-width print rows for policy documents from underwriting queue files, and with a
 * different option clears or deletes those queue rows instead. result reads a numeric flag and
 * hands off to one handler per product family. With option '1', each handler walks its queue,
 * turns every qualifying row into an Rtemp laid out by field and flen, and returns the rows' bytes
 * in a Vector. The PA handlers share the two paPrintingData overloads, which join application,
 * spouse, address and master data. paPrintingData(yymm, appno) and indPolicy also use
 * getBeneficiary to gather beneficiary names and relationships.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.DMUtility;

public class OldSearchPrintPolicy extends Mrte {
    /**
     * Output column names, paired by position with flen: both arrays have 33 entries, so policyNo
     * gets 8 characters and beneficiary 150. Adding or reordering a name without the matching
     * width shifts every later column.
     */
    private static String[] field = {"policyNo","insuredName","address1","address2","idNo","insuredAge","effectiveDate","policyDate","payDate","dueDate","licenseNo"
                                    ,"saleName","agentCode","branch","mode","lifeSum","totalPremium","premium","rpNo","planCode","planType","applicationNo","yymm"
                                    ,"insureYear","year","occupation","creditNo","spouseName","sex","beneficiary","relationship","soundApp","firstPay"};
    private static int[] flen = {8,80,100,100,13,2,8,8,8,8,10,80,8,3,1,9,9,9,12,4,1,6,4,2,2,30,20,80,1,150,60,1,2};

/**
 * result casts input to String[] and reads args[0] as the flag and args[1] as the option, which is
 * why two strings are checked for here.
 */
public boolean paramOK(Object input){
    return CheckParam.checkStringArray(input,2);
}
public Object result(Object input) throws Exception{
	String[] args = (String[]) input;
    String flag		= args[0];
    String option	= args[1];
	Vector vResult = new Vector();
    System.out.println("----------OldSearchPrintPolicy flag = "+flag+" option ="+option);
    // The whole flag is parsed as a number to pick a handler. Any value outside 1 to 12 matches no
    // case and returns the empty Vector. Paired flags share a handler, which then tells them apart
    // by the flag's first character.
    switch(M.ctoi(flag)){
        case 1:
        case 2:	vResult= ordinaryPolicy(flag,option);	break;
        case 3:
        case 4:	vResult= cashValue(flag,option);		break;
        case 5:
        case 6:
        case 7:	vResult= paPolicy(flag,option);			break;
        case 8: vResult= paRenewPolicyDE(flag,option);	break;
		case 9:
		case 10:vResult= paRenewPolicy(flag,option);	break;
        case 11:vResult= indPolicy(flag,option);		break;
		case 12:vResult= cashValueInd(option);			break;
    }//---------------------------
	return vResult;
}//-----------------------------------------------------------
Vector ordinaryPolicy(String flag, String option) throws Exception {
    Vector vRec = new Vector();
    // Flag "1" reads printlife and "2" reads xprintlife. cashValue maps flags 3 and 4 to the same
    // two files.
    String fName = flag.charAt(0)=='1'?"printlife":"xprintlife";
    Mrecord rec = CFile.opens(fName+"@cunderwrite");
    boolean status = rec.first();
    // Option '1' collects rows to print; any other option walks the same file to clear what was
    // printed.
    if(option.charAt(0)=='1'){
		for(;status;status= rec.next() ){
            // A row is emitted only when receiptNo starts with a non-digit that is not below 'A',
            // and policyFlag is '1'. For example, "A123" with policyFlag '1' passes, while "0123"
            // is skipped.
            if(Character.isDigit(rec.get("receiptNo").charAt(0))) continue;
			System.out.println("policyFlag:"+rec.get("policyFlag")+"rpNo:"+rec.get("receiptNo"));
			if(rec.get("policyFlag").charAt(0)!='1') continue;
			if(rec.get("receiptNo").charAt(0)<'A') continue;

			// A fresh Rtemp is built for each row, and only its bytes go into the Vector.
			Record sRec = new Rtemp(field,flen);
				sRec.set("policyNo"		,rec.get("policyNo"));
				sRec.set("insuredName"	,rec.get("insuredName"));
				sRec.set("address1"		,rec.get("address1"));
				sRec.set("address2"		,rec.get("address2"));
				sRec.set("idNo"			,rec.get("idNo"));
				sRec.set("insuredAge"	,rec.get("insuredAge"));
				sRec.set("effectiveDate",rec.get("effectiveDate"));
				sRec.set("policyDate"   ,rec.get("policyDate"));
				sRec.set("payDate"		,rec.get("payDate"));
				sRec.set("dueDate"		,rec.get("dueDate"));
				sRec.set("licenseNo"	,rec.get("licenseNo"));
				sRec.set("saleName"		,rec.get("saleName"));
				sRec.set("agentCode"	,rec.get("agentCode"));
				sRec.set("branch"		,rec.get("branch"));
				sRec.set("mode"			,rec.get("mode"));
				sRec.set("lifeSum"		,rec.get("lifeSum"));
				// totalPremium comes from the source's totalPaid and premium from totalPrem, so
				// the two output names do not mirror the source names.
				sRec.set("totalPremium"	,rec.get("totalPaid"));
				sRec.set("premium"		,rec.get("totalPrem"));
				sRec.set("rpNo"			,rec.get("receiptNo"));
				sRec.set("planCode"		,rec.get("planCode"));
                // Columns this file does not carry are set to empty strings, and year is fixed at
                // "01".
                sRec.set("planType","");
				sRec.set("applicationNo",rec.get("applicationNo"));
				sRec.set("yymm"			,rec.get("yymm"));
                sRec.set("insureYear"   ,rec.get("insYear"));
                sRec.set("year"			,"01");
				sRec.set("occupation"	,"");
				sRec.set("creditNo"		,"");
				sRec.set("spouseName"	,"");
				sRec.set("sex"			,rec.get("sex"));
				sRec.set("beneficiary"	,"");
				sRec.set("relationship"	,"");
				sRec.set("soundApp"		,rec.get("soundApp"));
				sRec.set("firstPay"		,M.setlen(rec.get("firstPay"),2));
			vRec.addElement(sRec.getBytes());
		}//---------------------------
	} else {
		for(;status;status= rec.next() ){
			System.out.println("policyNo:"+rec.get("policyNo"));
			// policyFlag is set to '0' before the test, so the outcome depends on cvFlag alone.
			// When cvFlag is also '0' the row is deleted; otherwise it is updated with only its
			// policy flag cleared, so it stays available to cashValue.
			rec.set("policyFlag","0");
			if(rec.get("policyFlag").charAt(0)=='0'&&rec.get("cvFlag").charAt(0)=='0' )
				rec.delete();
			else
				rec.update();
		}//---------------------------
	}//----------------------------
	rec.close();
	return vRec;
}//===========================================================
Vector cashValue(String flag, String option) throws Exception {
    Vector vRec = new Vector();
    // Flag "3" reads printlife and "4" reads xprintlife, so flags 1/3 and 2/4 act on the same
    // files.
    String fName  = flag.charAt(0)=='3'?"printlife":"xprintlife";
    Mrecord rec = CFile.opens(fName+"@cunderwrite");
    boolean status = rec.first();
	if(option.charAt(0)=='1') {
		while(status) {
		   	// Because this is a while loop, the cursor has to be advanced before continue, or a
		   	// row with cvFlag other than '1' would be read again forever.
		   	if(rec.get("cvFlag").charAt(0)!='1') { status= rec.next(); continue; }
            Record sRec = new Rtemp(field,flen);
				// The record is blanked with spaces first because only four columns are filled
				// here.
				sRec.set(' ');
				sRec.set("policyNo"			,rec.get("policyNo"));
				sRec.set("planCode"			,rec.get("planCode"));
				sRec.set("insuredAge"		,rec.get("insuredAge"));
				sRec.set("sex"				,rec.get("sex"));
			vRec.addElement(sRec.getBytes());
		    status= rec.next();
		}//-----------------------------
	} else {
		for(;status;status= rec.next()){
			// This mirrors ordinaryPolicy: cvFlag is cleared and the row is deleted only if
			// policyFlag is already '0'. A row marked for both prints is therefore removed by
			// whichever of the two clears runs second.
			rec.set("cvFlag","0");
			if(rec.get("policyFlag").charAt(0)=='0'&&rec.get("cvFlag").charAt(0)=='0')
				rec.delete();
			else
				rec.update();
		}//---------------------------
	}//----------------------------
	rec.close();
	return vRec;
}//===========================================================
Vector cashValueInd(String option) throws Exception {
    Vector vRec = new Vector();

    // dmindprintq rows with reserve 'C' are printed here; indPolicy prints the rows marked 'P' in
    // the same queue.
    Mrecord rec		= CFile.opens("dmindprintq@cunderwrite");
	Mrecord dmmast	= CFile.opens("dmmaster@cunderwrite");
	Mrecord dmapp	= null;
		boolean status = rec.first();
		if(option.charAt(0)=='1') {
			while(status) {
				if(rec.get("reserve").charAt(0)!='C') { status= rec.next(); continue; }
				Record sRec = new Rtemp(field,flen);
					sRec.set(' ');
					sRec.set("policyNo",rec.get("policyNo"));
					sRec.set("planCode",rec.get("planCode"));
					// The output row needs a dmmaster entry for the policy. The first four
					// characters of its referenceNo pick the dmapplication table. When either
					// lookup fails, the row is dropped without an error.
					if(dmmast.equal(rec.get("policyNo"))){
						dmapp= CFile.opens("dmapplication"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
						dmapp.start(1);
						if(dmapp.equal(rec.get("policyNo"))){
							sRec.set("insuredAge",dmapp.get("insuredAge"));
							sRec.set("sex"		 ,dmapp.get("sex"));
							vRec.addElement(sRec.getBytes());
						}
						// The per-month application file is opened and closed once for every
						// matched queue row.
						dmapp.close();
					}
				status= rec.next();
			}//-----------------------------
		} else {
			// Clearing blanks reserve on every queue row whatever its value, so it also removes
			// the 'P' marks that indPolicy selects on.
			for(;status;status= rec.next()){
				rec.set("reserve","");
				rec.update();
			}//---------------------------
		}//----------------------------
		rec.close();
		dmmast.close();
	return vRec;
}//===========================================================
Vector paPolicy(String flag, String option) throws Exception {
	String planCode= "";
	// Flags 5, 6 and 7 give DE, DB and DF as the key passed to que.great. Any other flag leaves
	// planCode empty.
	if(flag.charAt(0)=='5') planCode= "DE"; else
	if(flag.charAt(0)=='6') planCode= "DB"; 
	if(flag.charAt(0)=='7') planCode= "DF"; 

    Vector vRec = new Vector();
    Mrecord que= CFile.opens("paprintq@cunderwrite");
	System.out.println("flag:"+flag);
	System.out.println("planCode:"+planCode);
    // The queue is entered at planCode rather than at its first row, and the loops below test
    // planCode again on every row.
    boolean status = que.great(planCode);
    if(option.charAt(0)=='1'){
		for(;status;status= que.next() ){
			// Flag 5 takes DE rows whose receiptNo fails M.itis with '0'. paRenewPolicyDE takes
			// the DE rows that pass it, so flags 5 and 8 split the DE rows between them.
			if(flag.charAt(0)=='5' && que.get("pflag").charAt(0)=='1' 
				&& M.match(2,que.get("planCode"),0,"DE",0) && !M.itis(que.get("receiptNo"),'0') ){
				Record padat = paPrintingData(que.get("yymm"),que.get("applicationNo"));
				vRec.addElement(padat.getBytes());
			} else
			if(flag.charAt(0)=='6' && que.get("pflag").charAt(0)=='1'
				&& ( M.match(2,que.get("planCode"),0,"DB",0) || M.match(2,que.get("planCode"),0,"DC",0) )){
				Record padat = paPrintingData(que.get("yymm"),que.get("applicationNo"));
				vRec.addElement(padat.getBytes());
				System.out.println("------->>>>>add policyNo:"+que.get("policyNo")+" planCode:"+que.get("planCode"));
			}  else if(flag.charAt(0)=='7' && que.get("pflag").charAt(0)=='1'
				&& M.match(2,que.get("planCode"),0,"DF",0 )){
				Record padat = paPrintingData(que.get("yymm"),que.get("applicationNo"));
				vRec.addElement(padat.getBytes());
			}
		}//---------------------------
	} else {
		// Deletion ignores pflag. After each delete the queue is re-entered with great(planCode)
		// instead of next, and the loop ends at the first row that does not qualify. Only the
		// unbroken run of qualifying rows reached from that key is removed.
		while(status){
			if(flag.charAt(0)=='5' && M.match(2,que.get("planCode"),0,planCode,0) && !M.itis(que.get("receiptNo"),'0') ){
				que.delete();
				status= que.great(planCode);
			} else if(flag.charAt(0)=='7' && M.match(2,que.get("planCode"),0,planCode,0) ){
				que.delete();
				status= que.great(planCode);
			}
			else if( flag.charAt(0)=='6'
					&& (M.match(2,que.get("planCode"),0,"DB",0) || M.match(2,que.get("planCode"),0,"DC",0) ) ){
				que.delete();
				status= que.great(planCode);
			}
			else
				status= false;
		}//---------------------------
	}//----------------------------
	que.close();
	return vRec;
}//===========================================================
Vector paRenewPolicyDE(String flag, String option) throws Exception {
	System.out.println("---OldSearchPrintPolicy--- in paRenewPolicyDE"); 
    Vector vRec = new Vector();
	// The first four characters of the system date choose which dmrenewpa table is opened.
	String yyyy= DateInfo.sysDate().substring(0,4);
	System.out.println("yyyy:"+yyyy);
    Mrecord renew= CFile.opens("dmrenewpa"+yyyy+"@cunderwrite");
	System.out.println("---OldSearchPrintPolicy--- in paRenewPolicyDE open renew"); 

    Mrecord que= CFile.opens("paprintq@cunderwrite");
	System.out.println("flag:"+flag);
    boolean status = que.great("DE");
    if(option.charAt(0)=='1'){
		for(;status;status= que.next() ){
			if(flag.charAt(0)=='8' && que.get("pflag").charAt(0)=='1'
					&& M.match(2,que.get("planCode"),0,"DE",0) && M.itis(que.get("receiptNo"),'0') ){

				Record padat = new Record();				
				System.out.println("---OldSearchPrintPolicy--- in paRenewPolicyDE call paPrintingData"); 
					// A renewal row for the policy is preferred. Without one, the row is built
					// from the application data for the queue row's yymm and applicationNo.
					if(renew.equal(que.get("policyNo"))){
						padat = paPrintingData(renew);
					}
					else {
						padat = paPrintingData(que.get("yymm"),que.get("applicationNo"));
					}
				vRec.addElement(padat.getBytes());
			}
		}//---------------------------
	} else {
		// This uses the same receiptNo test as the print loop, so only the DE rows that flag 8
		// prints are deleted, stopping at the first one that does not qualify.
		while(status){
			if(flag.charAt(0)=='8' && M.match(2,que.get("planCode"),0,"DE",0) && M.itis(que.get("receiptNo"),'0')  ){
				que.delete();
				status= que.great("DE");
			}
			else
				status= false;
		}//---------------------------
	}//----------------------------
	que.close();
	System.out.println("---OldSearchPrintPolicy--- in paRenewPolicyDE call paPrintingData Finish ---- Befor return"); 
	return vRec;
}//===========================================================
Vector paRenewPolicy(String flag, String option) throws Exception {
	String planCode= "";
    Vector vRec = new Vector();
	String yyyy= DateInfo.sysDate().substring(0,4);
    // Flags 9 and 10 read the current year's renewal table directly instead of paprintq.
    Mrecord que= CFile.opens("dmrenewpa"+yyyy+"@cunderwrite");
    boolean status = que.first();
    if(option.charAt(0)=='1'){
		for(;status;status= que.next() ){
			if(flag.charAt(0)=='8' && que.get("pFlag").charAt(0)=='1'
				&& M.match(2,que.get("planCode"),0,"DE",0) ) {
					Record padat = paPrintingData(que);
					vRec.addElement(padat.getBytes());
			} else if(flag.charAt(0)=='9' && que.get("pFlag").charAt(0)=='1'
							&& (M.match(2,que.get("planCode"),0,"DB",0) || M.match(2,que.get("planCode"),0,"DC",0) ) ) {
                Record padat = paPrintingData(que);
                vRec.addElement(padat.getBytes());
			} else if(M.ctoi(flag)==10 && que.get("pFlag").charAt(0)=='1'
							&& M.match(2,que.get("planCode"),0,"DF",0) ) {
                Record padat = paPrintingData(que);
                vRec.addElement(padat.getBytes());
			}
		}//---------------------------
	} else {
		// Clearing sets pFlag to '0' on every renewal row and deletes nothing.
		for( ; status; status= que.next() ){
			que.set("pFlag","0");
			que.update();
		}//---------------------------
	}//----------------------------
	que.close();
	return vRec;
}//===========================================================
/**
 * Builds a renewal print row. The policy must be found in ordmast, its nameID in name, and that
 * personID in person, or an RteException with code 9 is thrown.
 */
Record paPrintingData(Record renew) throws Exception {
        Record rec = new Rtemp(field,flen);
        rec.set(' ');
		int step=0;
		String policyNo = renew.get("policyNo");

        Mrecord dmmast= CFile.opens("dmmaster@cunderwrite");

        Mrecord name = CFile.opens("name@mstperson");
        Mrecord person = CFile.opens("person@mstperson");
        Mrecord ordmst= CFile.opens("ordmast@mstpolicy");
        if(!ordmst.equal(policyNo))
          throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c ")+policyNo
                  +M.stou(" \u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e2b\u0e25\u0e31\u0e01"),9);
        else {
          if(name.equal( ordmst.get("nameID") ) )
            if(person.equal( name.get("personID") )){

          }else throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c ")+ordmst.get("policyNo")
                  +M.stou(" \u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e1a\u0e38\u0e04\u0e04\u0e25"),9);
          else
                throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c ")+ordmst.get("policyNo")
                        +M.stou(" \u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e1a\u0e38\u0e04\u0e04\u0e25"),9);
		}
        // dmmaster's referenceNo carries the table month in its first four characters and the
        // dmapplication key after them. For example, "ABCD123" opens dmapplicationABCD and looks
        // up "123". A missing dmmaster or application row throws.
        if(dmmast.equal(policyNo)){
            String yymm= dmmast.get("referenceNo").substring(0,4);
            Mrecord dmapp= CFile.opens("dmapplication"+yymm+"@cunderwrite");
            Mrecord dmspo= CFile.opens("dmspouse"+yymm+"@cunderwrite");
            Mrecord dmadd= CFile.opens("dmaddress"+yymm+"@cunderwrite");
            if(dmapp.equal( dmmast.get("referenceNo").substring(4) ) ){
            } else
                throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 dmapplication"+yymm),9);
            // policyNo, insuredName, address, occupation
            rec.set("policyNo" 		,policyNo );
            // The insured name and two address lines come from the master data through DMUtility.
            // Both premium and totalPremium take the renewal premium.
            rec.set("insuredName"	,DMUtility.getMasterName(policyNo));
            String[] address= DMUtility.getMasterAddress2Line(policyNo);
            rec.set("address1"		,address[0] );
            rec.set("address2"		,address[1] );
            rec.set("premium"		,renew.get("premium"));
            rec.set("totalPremium"  ,renew.get("premium"));
            rec.set("idNo"			,dmapp.get("idNo"));
            rec.set("occupation"	,dmapp.get("occupation"));
            // Age is worked out from the person's birthDate to the renewal's effectiveDate rather
            // than taken from the application.
            rec.set("insuredAge"    ,Insure.getAge(person.get("birthDate"),renew.get("effectiveDate")));
            rec.set("effectiveDate"	,renew.get("effectiveDate"));
            rec.set("policyDate"   ,renew.get("effectiveDate"));
            rec.set("payDate"		,renew.get("effectiveDate"));
            // dueDate keeps effectiveDate from its fifth character on and replaces the first four
            // characters with M.inc of them.
            rec.set("dueDate"		,M.inc(renew.get("effectiveDate").substring(0,4)) + renew.get("effectiveDate").substring(4) );
            rec.set("licenseNo"		,dmapp.get("licenseNo"));
            rec.set("saleName"		,dmapp.get("saleName"));
            rec.set("agentCode"		,dmapp.get("agent"));
            rec.set("branch"		,dmapp.get("branch"));
            rec.set("planType"		,dmapp.get("planType"));
            rec.set("rpNo"			,dmapp.get("rpNo"));
            rec.set("planCode"		,dmapp.get("planCode"));
            rec.set("applicationNo"	,dmapp.get("applicationNo"));
            rec.set("mode"			,dmapp.get("mode"));
            rec.set("lifeSum"		,dmapp.get("lifeSum") );
            rec.set("yymm"			,yymm);
            rec.set("insureYear"	,"01");
			// year is derived from the first four characters of the system date and of the
			// policy's effectiveDate through M.subnum, then given length 2 and passed through
			// M.inc. insureYear stays "01".
			String year= M.subnum(DateInfo.sysDate().substring(0,4),ordmst.get("effectiveDate").substring(0,4));
            year= M.setlen(year,2);
			year= M.inc(year);
            rec.set("year"			,year);
            rec.set("creditNo"		,dmapp.get("creditNo"));
            // spouseName is filled only when the application's spouse flag is 'Y' and dmspouse
            // holds that application; otherwise it stays blank.
            if(dmapp.get("spouse").charAt(0)=='Y'){
                if(dmspo.equal(dmapp.get("applicationNo")) )
                    rec.set("spouseName",DMUtility.preNameFormat(dmspo.get("preName")) +dmspo.get("firstName")+" "+dmspo.get("lastName") );
			}
			System.out.println("policyNo:"+rec.get("policyNo")+"spouseName:"+rec.get("spouseName"));
			Vector vben = DMUtility.getMasterBeneficiary(policyNo);
				System.out.println("searchBeneficiary "+policyNo+" size = "+vben.size());
			String ben ="";
			// Master beneficiaries are joined with spaces while the text so far plus the next name
			// is at most 150 characters, the beneficiary width. A name that does not fit is
			// skipped, but a shorter later one can still go in. For example, after 140 characters
			// a 15-character name is dropped and a 5-character one is added.
			for (int i =0;i<vben.size();i++) {
                String strBen = ((String) vben.elementAt(i)).trim();
				System.out.println(policyNo+":"+strBen);
				if((ben+strBen).length() <= 150)
					ben +=strBen+" ";
				System.out.println("beneficiary:"+ben);
			}
            // relationship is not set in this overload, so it stays blank.
            rec.set("beneficiary"	,ben);
            dmmast.close();
            name.close();
            person.close();
            ordmst.close();
            dmapp.close();
            dmspo.close();
            dmadd.close();
        }else throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 dmmaster"),9);
		System.out.println("finish search---:return rec");      
    return rec;
}//===========================================================
/**
 * Builds a PA print row from one application in the yymm set of month tables. A missing
 * application throws.
 */
Record paPrintingData(String yymm, String appno) throws Exception {
Record rec = new Rtemp(field,flen);
        rec.set(' ');
		int step=0;
        Mrecord dmapp= CFile.opens("dmapplication"+yymm+"@cunderwrite");
        Mrecord dmspo= CFile.opens("dmspouse"+yymm+"@cunderwrite");
        Mrecord dmadd= CFile.opens("dmaddress"+yymm+"@cunderwrite");
        Mrecord dmrid= CFile.opens("dmrider"+yymm+"@cunderwrite");

            if(dmapp.equal( appno) ) {
            } else
                throw new RteException("Application not found in PASSURED",9);
            // policyNo, insuredName, address, occupation
            Record ordmst= DMUtility.getMasterByPolicy(dmapp.get("policyNo"));
            String insName = ""; String[] addr= new String[2];
            String premium= "";
            if(ordmst!=null){
                insName= DMUtility.getMasterName(dmapp.get("policyNo"));
                addr   = DMUtility.getMasterAddress2Line(dmapp.get("policyNo"));
                premium= DMUtility.getMasterPremium(ordmst.get("policyNo"),ordmst.get("payPeriod"));
            }
            else {
                if(dmadd.equal(appno+"1")){
                    addr= AddressFnc.format2LineAddress(dmadd.get("address"),dmadd.get("tumbon"),dmadd.get("zipCode"));
                    insName = DMUtility.preNameFormat(dmapp.get("preName"))+dmapp.get("firstName")+" "+ dmapp.get("lastName");
                    premium= dmapp.get("riderPremium");
                }
                else throw new RteException("Address not found in dmaddress"+yymm+" applicationNo="+appno,9);
            }
            rec.set("policyNo" 		,dmapp.get("policyNo") );
            rec.set("insuredName"	,insName);
            rec.set("address1"		,addr[0] );
            rec.set("address2"		,addr[1] );
            rec.set("premium"		,premium);
            rec.set("totalPremium"  ,premium);
            String planCode = dmapp.get("planCode");

            if(dmapp.get("mode").charAt(0)=='0') // mode 0: total premium is twice the rider premium
                rec.set("totalPremium", M.setlen( M.multiply(dmapp.get("riderPremium"),"0002",0) ,9));
            else if(dmapp.get("mode").charAt(0)=='1' && ( planCode.charAt(1)=='B' || planCode.charAt(1)=='C') )
                        rec.set("totalPremium", M.setlen( M.multiply(dmapp.get("riderPremium"),"0012",0) ,9));
            //--------------------------------------------------------------------------------------------

            rec.set("idNo"			,dmapp.get("idNo"));
            rec.set("occupation"	,dmapp.get("occupation"));
            rec.set("insuredAge"    ,dmapp.get("insuredAge"));
            String[] ben = {"",""};
            // getBeneficiary returns the joined names and the joined distinct relationships for
            // the application.
            ben= getBeneficiary(yymm,appno);
            rec.set("beneficiary"	,ben[0]);
            rec.set("relationship"	,ben[1]);
            rec.set("effectiveDate"	,dmapp.get("effectiveDate"));
            rec.set("policyDate"   ,dmapp.get("effectiveDate"));
            rec.set("payDate"		,dmapp.get("effectiveDate"));
            rec.set("dueDate"		,M.inc(dmapp.get("effectiveDate").substring(0,4)) + dmapp.get("effectiveDate").substring(4) );
            rec.set("licenseNo"		,dmapp.get("licenseNo"));
            rec.set("saleName"		,dmapp.get("saleName"));
            rec.set("agentCode"		,dmapp.get("agent"));
            rec.set("branch"		,dmapp.get("branch"));
            rec.set("planType"		,dmapp.get("planType"));
            rec.set("rpNo"			,dmapp.get("rpNo"));
            rec.set("planCode"		,dmapp.get("planCode"));
            rec.set("lifeSum"		,dmapp.get("lifeSum") );
            rec.set("applicationNo"	,appno );
            rec.set("yymm"			,yymm);
            rec.set("insureYear"	,"01");
            // year is fixed at "01" here, unlike the renewal overload, which works it out from
            // dates.
            rec.set("year"			,"01");
            rec.set("creditNo"		,dmapp.get("creditNo"));
            rec.set("mode"			,dmapp.get("mode"));
            if(dmapp.get("spouse").charAt(0)=='Y'){
                if(dmspo.equal(appno) )
                    rec.set("spouseName",DMUtility.preNameFormat(dmspo.get("preName")) +dmspo.get("firstName")+" "+dmspo.get("lastName") );
            }
System.out.println("paPrinting PolicyNo:"+rec.get("policyNo")+" PlanCode:"+rec.get("planCode"));
            dmapp.close();
            dmspo.close();
            dmadd.close();
            dmrid.close();
    return rec;
}//===========================================================
Vector indPolicy(String flag, String option) throws Exception {
    Vector vRec = new Vector();
	int step=0;
    // The queue and the four master files stay open for the whole call, while each row's month
    // tables are opened and closed per row.
    Mrecord indq 	= CFile.opens("dmindprintq@cunderwrite");
	Mrecord dmmast	= CFile.opens("dmmaster@cunderwrite");
    Mrecord name = CFile.opens("name@mstperson");
    Mrecord person = CFile.opens("person@mstperson");
    Mrecord indmast = CFile.opens("indmast@mstpolicy");
    // The loop runs only for option '1' and a non-empty queue. Rows with reserve other than 'P'
    // are only logged.
    for(boolean st = (option.charAt(0)=='1' && indq.first()) ;st;st= indq.next() ) {
      System.out.println("dmprintind "+indq.get("policyNo"));
		System.out.println("dmprintind "+indq.get("reserve"));
		if(indq.get("reserve").charAt(0)!='P') System.out.println("dmprintind reserve"+indq.get("policyNo"));
		else {
			Record rec = new Rtemp(field,flen);
				rec.set(' ');
				String yymm = indq.get("yymm");
				Mrecord dmapp= CFile.opens("dmapplication"+yymm+"@cunderwrite");
				Mrecord dmadd= CFile.opens("dmaddress"+yymm+"@cunderwrite");
				// Each printed row must have an application in its yymm table, or the whole call
				// throws.
				if(dmapp.equal(indq.get("applicationNo")) ) { }
				else throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 dmapplication"+yymm),9);

				rec.set("policyNo"		,indq.get("policyNo"));
				rec.set("insuredName"	,DMUtility.preNameFormat(indq.get("preName")) +indq.get("firstName")+" "+indq.get("lastName"));
				System.out.println("PrintIND---------insuredName:"+rec.get("insuredName"));
				String[] address= {"",""};
				// The address comes from dmaddress keyed applicationNo+"1"; if that row is
				// missing, both lines stay blank.
				if(dmadd.equal(indq.get("applicationNo")+"1"))
					address= AddressFnc.format2LineAddress(dmadd.get("address"),dmadd.get("tumbon"),dmadd.get("zipCode"));

				rec.set("address1"		,address[0]);
				rec.set("address2"		,address[1]);
				System.out.println("PrintIND---------address 1:"+address[0]);
				System.out.println("PrintIND---------address 2:"+address[1]);
				rec.set("idNo"			,dmapp.get("idNo"));
				rec.set("premium"		,indq.get("premium"));
				// totalPremium is premium times firstPay, given length 9. For example, premium 500
				// with firstPay "02" gives 1000.
				rec.set("totalPremium"  ,M.setlen(M.multiply(indq.get("premium"),indq.get("firstPay"),0),9));
				System.out.println("PrintIND---------totalPremium:"+rec.get("totalPremium"));
				rec.set("occupation"	,dmapp.get("occupation"));
				rec.set("insuredAge"	,dmapp.get("insuredAge"));
				rec.set("effectiveDate"	,dmapp.get("effectiveDate"));
				rec.set("policyDate"   	,dmapp.get("effectiveDate"));
				rec.set("payDate"		,dmapp.get("policyDate"));
				rec.set("dueDate"		,dmapp.get("dueDate"));			
				rec.set("licenseNo"		,dmapp.get("licenseNo"));
				rec.set("saleName"		,dmapp.get("saleName"));
				rec.set("agentCode"		,dmapp.get("agent"));
				rec.set("branch"		,dmapp.get("branch"));
				rec.set("planType"		,dmapp.get("planType"));
				rec.set("rpNo"			,dmapp.get("rpNo"));
				rec.set("planCode"		,dmapp.get("planCode"));
				rec.set("applicationNo"	,dmapp.get("applicationNo"));
				rec.set("mode"			,dmapp.get("mode"));
				rec.set("lifeSum"		,dmapp.get("lifeSum") );
				rec.set("yymm"			,yymm);
				rec.set("insureYear"	,"01");
				// year is "1" here, while the PA builders use "01".
				rec.set("year"			,"1");
				rec.set("creditNo"		,dmapp.get("creditNo"));
					String[] ben = {"",""};
					System.out.println("PrintIND---------before getBeneficiary");
					ben= getBeneficiary(yymm,dmapp.get("applicationNo"));
					System.out.println("PrintIND---------beneficiary:"+ben[0]+" "+ben[1]);
				rec.set("beneficiary"	,ben[0]);
				rec.set("relationship"	,ben[1]);
				rec.set("firstPay"		,indq.get("firstPay"));
				
				// set address as in master
				if(indmast.equal(indq.get("policyNo"))) {
					Vector vben = DMUtility.getMasterBeneficiary(indmast.get("policyNo"));
					System.out.println("searchBeneficiary "+indmast.get("policyNo")+" size = "+vben.size());
				String sben ="";
				for (int i =0;i<vben.size();i++) {
					String strBen = ((String) vben.elementAt(i)).trim();
					System.out.println(indmast.get("policyNo")+":"+strBen);
					if((ben+strBen).length() <= 150)
							sben +=strBen+" ";
					System.out.println("beneficiary:"+ben);
				}
				address= DMUtility.getMasterAddress2Line(indmast.get("policyNo"));
					rec.set("address1",address[0] );
					rec.set("address2",address[1] );
					if(name.equal( indmast.get("nameID") ) ) {
						if(person.equal( name.get("personID") )) {
						} else 	throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c ")+indmast.get("policyNo")
								+M.stou(" \u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e1a\u0e38\u0e04\u0e04\u0e25"),9);
					}
					else 		throw new RteException(M.stou("\u0e44\u0e21\u0e48\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c ")+indmast.get("policyNo")
								+M.stou(" \u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e1a\u0e38\u0e04\u0e04\u0e25"),9);
				}
			vRec.addElement(rec.getBytes());
			dmapp.close();
			dmadd.close();
		}
    }//---------------------------
    System.out.println(" indPol rte ");
    // Option '2' blanks reserve on every queue row. An option that is neither '1' nor '2' changes
    // nothing and returns the empty Vector.
    for(boolean st = (option.charAt(0)=='2' && indq.first()) ;st;st= indq.next() ) {
		System.out.println(" *----"+indq.get("policyNo"));
		indq.set("reserve","");
		indq.update();
    }//-----------------------------
	indq.close();
	dmmast.close();
	name.close();
	person.close();
	indmast.close();
	return vRec;
}//===========================================================
/**
 * Joins beneficiary data for one application from that month's dmbeneficiary table. The result is
 * {names, relationships}, and both stay empty when no row matches.
 */
String[] getBeneficiary(String yymm, String appno) throws Exception {
	String[] benef = {"",""};
	Mrecord dmbef= CFile.opens("dmbeneficiary"+yymm+"@cunderwrite");
	int idx = 0;
	// Reading starts at the first key at or after appno and continues while each row still matches
	// appno under M.match(6, ...).
	for(boolean status = dmbef.equalGreat(appno) && M.match(6,dmbef.get("applicationNo"),0,appno,0 )
		; status; status = dmbef.next() && M.match(6,dmbef.get("applicationNo"),0,appno,0 ))
	{
		String benT= DMUtility.preNameFormat(dmbef.get("preName")) +dmbef.get("firstName")+" "+dmbef.get("lastName");
			String relT= RelationshipCode.getRelationshipName(dmbef.get("relationshipCode"));
		// Names are joined with commas in read order, so rows A and B give "A,B".
		if( idx==0 )	benef[0]= benT; else benef[0]+= ","+benT;
		// A relationship is added only if it is non-blank and not already in the text, so two rows
		// with the same relationship add it once. The idx test counts rows, not relationships: if
		// the first row's relationship is blank, the next one added is still prefixed with the
		// separator.
		if( relT.trim().length()>0 && benef[1].indexOf(relT)<0 ) {
			if( idx==0 )	benef[1]= relT; else benef[1]+= M.stou("\u0e41\u0e25\u0e30")+relT;
		}
		idx++;
	}//---------------------------
	dmbef.close();
	return benef;
}//===========================================================
}
