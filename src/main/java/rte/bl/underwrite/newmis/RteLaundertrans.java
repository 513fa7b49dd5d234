/*
 * Builds report rows as a Vector of 18-element String arrays, either from the laundertrans records
 * or, for option 1, from a set of freeze lists. result reads three parameters (from date, to date,
 * option code), opens the laundertrans and department files into fields and calls the one search
 * method that matches the option. Every search method appends to the shared field v and returns
 * it. Options 2 to 8 share one column layout: transaction date, time, id, card type, prename
 * abbreviation, names, birth date, reference, type, department code, check date, result, result
 * date, contact type, employee, department name and a type description.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.StatusInfo;

public class RteLaundertrans extends Mrte {
	/**
	 * result casts its argument to String[] and reads indexes 0 to 2, so it relies on this check
	 * accepting a three-element string array.
	 */
	public boolean paramOK(Object object) {
		return CheckParam.checkStringArray(object, 3);
	}

	/**
	 * Copied from parameters 0 and 1 on each call. They are compared as strings, so both must use
	 * the same date format as the transactionDate field. Option 1 ignores them.
	 */
	String fDate = "", lDate = "";											/*Varible condiion*/
	String type = "";														/*Varible laundertrans*/
	/**
	 * Opened fresh by every call to result. Option 1 reads neither laun nor depart.
	 */
	Mrecord laun;															/*Refer Laundertrans*/
	Mrecord depart;															/*Refer Department*/
	
	Mrecord ftal, falk;
	/**
	 * Created once per object and never cleared, so a second call to result on the same object
	 * returns the earlier rows followed by the new ones.
	 */
	Vector v = new Vector();												/*Store Vector*/
	/**
	 * Set to the department name just before each row is built, or to "" when fromDept has no
	 * match in depart. This keeps a name from the previous row out of the current one.
	 */
	String  departName ="";
		
	/**
	 * Option codes are matched exactly, so "01" or " 1" match nothing. An unmatched option skips
	 * every search and returns v as it stands.
	 */
	public Object result(Object object)throws Exception {
		System.out.println("========= RteLaundertrans =========");
		String[] param = (String[])object;
		fDate    = param[0];
		lDate    = param[1];
		type 	 = param[2];
		laun   = Masic.opens("laundertrans@amlo");
		depart = Masic.opens("depart@cunderwrite");
		// The option-1 search reads only the freeze files and takes no date range.
		if(type.compareTo("1")==0)v = searchCodition1Laundertrans();		//refer file freezeuntal A + freezeunalk B & C
		else if(type.compareTo("2")==0)v = searchCodition2Laundertrans(fDate, lDate);
		else if(type.compareTo("3")==0)v = searchCodition3Laundertrans(fDate, lDate);
		else if(type.compareTo("4")==0)v = searchCodition4Laundertrans(fDate, lDate);
		else if(type.compareTo("5")==0)v = searchCodition5Laundertrans(fDate, lDate);
		else if(type.compareTo("6")==0)v = searchCodition6Laundertrans(fDate, lDate);
		else if(type.compareTo("7")==0)v = searchCodition7Laundertrans(fDate, lDate);
		else if(type.compareTo("8")==0)v = searchCodition8Laundertrans(fDate, lDate);
		return v;
	}
/* Input tables  : freezeuntal & freezeunalk / fzbirthtal & fzbirthalk / fznationtal & fznationalk */
/*                 freezetha & freezethr / tfzbirththa & tfzbirththr / tfznationtha & tfznationthr */
/* Output tables : - */
	public Vector searchCodition1Laundertrans(){							/*สกัดข้อมูล : A + B & C*/
		// Each file in the freeze set is opened here. Any exception is caught and printed by the
		// handler below, and the rows gathered up to that point are still returned.
		try{																/*อ้างถึงไฟล์*/
			Mrecord fta = CFile.opens("freezeuntal@amlo");					/*A*/
			Mrecord falk = CFile.opens("freezeunalk@amlo");					/*B*/	
			Mrecord fdta = CFile.opens("fzbirthtal@amlo");					/*C*/
			Mrecord fdaa = CFile.opens("fzbirthalk@amlo");					/*C*/
			Mrecord fpta = CFile.opens("fznationtal@amlo");					/*C*/
			Mrecord fpaa = CFile.opens("fznationalk@amlo");					/*C*/
			Mrecord itha = CFile.opens("freezetha@amlo");					/*A*/
			Mrecord ithr = CFile.opens("freezethr@amlo");					/*B*/
			Mrecord itdh = CFile.opens("tfzbirththa@amlo");					/*C*/
			Mrecord itdr = CFile.opens("tfzbirththr@amlo");					/*C*/
			Mrecord itpt = CFile.opens("tfznationtha@amlo");				/*C*/
			Mrecord itpr = CFile.opens("tfznationthr@amlo");				/*C*/
			// Files are paired so one loop body serves both members of a pair. Each pair in
			// ftas/thas is scanned in full, and the matching fdts/fpts or thts/tpts pairs supply
			// its extra fields by entityID.
			Mrecord[] ftas = {fta,falk};									/*A,B*/
			Mrecord[] fdts = {fdta,fdaa};									/*C*/
			Mrecord[] fpts = {fpta,fpaa};  									/*C*/
			Mrecord[] thas = {itha,ithr};									/*A,B*/
			Mrecord[] thts = {itdh,itdr};  									/*C*/
			Mrecord[] tpts = {itpt,itpr};  									/*C*/
			String bdate ="";												/*วันเกิด*/
			String idno="", idtype= "";										/*เลขบัตรประชาชน*/
			String cards = "", cardsm = "";
			String entityID = "";											/*รหัสเชื่อมโยง*/
			
			for(int i=0;i<ftas.length;i++){
				if(ftas[i].first()){														/*freezeuntal & freezeunalk*/
					do{
						entityID = ftas[i].get("entityID");
						// Clearing these per record keeps one entity's birth date or id from
						// carrying into a later entity that has no match.
						bdate = ""; idno = ""; idtype = ""; cardsm = "";
						// Both files of the pair are checked, and a hit in the second overwrites a
						// hit in the first. For example, an entityID present in both birth files
						// takes the birth date from fzbirthalk.
						for(int l=0;l<fdts.length;l++){
							if(fdts[l].equal(entityID)){bdate = fdts[l].get("birthDate");}	/*check วันเกิด กับไฟล์ C*/
							}
						for(int k=0;k<fpts.length;k++){
							if(fpts[k].equal(entityID)){									/*check เลขบัตรกับไฟล์ C*/
								idno = fpts[k].get("idValue");
								idtype = fpts[k].get("idType");
								cards = fpts[k].get("country");
								cardsm = fpts[k].get("infoSource");
							}
						}
						System.out.println("===="+entityID+":"+ftas[i].get("singleName")+":"+bdate);
						// Only columns 2, 3, 5, 7, 8 and 17 carry data. The rest are empty strings
						// so the row keeps the same 18-column shape as the other options.
						String[] codes = new String[18];	
						codes[0]	=	"";
						codes[1]	=	"";
						codes[2]	=	idno.trim();
						codes[3]	=	idtype.trim();
						codes[4]	=	"";
						codes[5]	=	ftas[i].get("singleName").trim();
						codes[6]	=	"";
						codes[7]	=	bdate.trim();
						codes[8]	=	cardsm.trim();
						codes[9]	=	"";
						codes[10]	=	"";
						codes[11]	=	"";
						codes[12]	=	"";
						codes[13]	=	"";
						codes[14]	=	"";
						codes[15]	=	"";
						codes[16]	=	"";
						codes[17]	=	entityID;
						// Appends to the shared v, so freeze rows follow any rows already in it.
						v.add(codes);
					}while(ftas[i].next());
				}
			}
			// The second set of files follows the same layout. It appends after the first set.
			for(int i=0;i<thas.length;i++){
				// Repeats the same steps for the second group of files, with birth data from thts
				// and id data from tpts.
				if(thas[i].first()){														/*itha & ithr*/
					do{
						entityID = thas[i].get("entityID");
						bdate = ""; idno = ""; idtype = ""; cardsm = "";
						for(int l=0;l<thts.length;l++){
							if(thts[l].equal(entityID)){bdate = thts[l].get("birthDate");}	/*check วันเกิด กับไฟล์ C*/
						}
						for(int k=0;k<tpts.length;k++){
							if(tpts[k].equal(entityID)){									/*check เลขบัตรกับไฟล์ C*/
								idno = tpts[k].get("idValue");
								idtype = tpts[k].get("idType");
								cards = tpts[k].get("country");
								cardsm = tpts[k].get("infoSource");
							}
						}
						System.out.println("===="+entityID+":"+thas[i].get("singleName")+":"+bdate);
						String[] codes = new String[18];	
						codes[0]	=	"";
						codes[1]	=	"";
						codes[2]	=	idno.trim();
						codes[3]	=	idtype.trim();
						codes[4]	=	"";
						codes[5]	=	thas[i].get("singleName").trim();
						codes[6]	=	"";
						codes[7]	=	bdate.trim();
						codes[8]	=	cardsm.trim();
						codes[9]	=	"";
						codes[10]	=	"";
						codes[11]	=	"";
						codes[12]	=	"";
						codes[13]	=	"";
						codes[14]	=	"";
						codes[15]	=	"";
						codes[16]	=	"";
						codes[17]	=	entityID;
						v.add(codes);
					}while(thas[i].next());
				}
			}
		} catch(Exception e){
			System.out.println("ERROR : " + e.getMessage());
		}
		// Returns v even after an exception, so a failure in the middle of a run yields a partial
		// list.
		return v;
	}
	/**
	 * Keeps records whose result is "2" or "7", in range, that also have a two-part referenceNo.
	 */
	public Vector searchCodition2Laundertrans(String fdate,String ldate){	/*สกัดข้อมูล : ตามช่วง + NB*/
		System.out.println("---------- searchCondition2LaunderTrans ----------");
		String[] codes;
		laun.start(1);
		// Key 1 starts with the one-character result code before the date, so it is walked once
		// per code from code+fdate; each pass stops at the end of its code or at the first record
		// whose transactionDate is after ldate.
		String[] result = {"2","7"};
		for(int i=0;i<result.length;i++){
		for(boolean godp=laun.equalGreat(result[i]+fdate);godp && laun.get("result").compareTo(result[i])==0 && M.cmps(laun.get("transactionDate"),ldate)<=0;godp=laun.next()){
			// A row array is made for every record in range, but only those that pass the
			// reference check below are appended.
			codes = new String[18];	
			codes[0]	=	laun.get("transactionDate");
			codes[1]	=	laun.get("transactionTime");						
			codes[2]	=	laun.get("idNo");
			codes[3]	=	laun.get("cardType");
			// Prename.getAbb turns the stored prename into its abbreviation for column 4.
			codes[4]	=	Prename.getAbb(laun.get("preName"));		
			codes[5]	=	laun.get("firstName");
			codes[6]	=	laun.get("lastName");
			codes[7]	=	laun.get("birthDate");
			// split drops trailing empty strings. "ab:cd" gives 2 and passes. "ab:cd:ef" gives 3,
			// and "ab:" gives 1, so both fail. ":cd" gives 2 and passes.
			if(laun.get("referenceNo").split(":").length==2){			/*ยูเซอร์ : มี : */
				codes[8]	=	laun.get("referenceNo");
				codes[9]	=	laun.get("transactionType");
				// The description of the transaction type goes into column 17.
				String trans = StatusInfo.getTransactionLaunder(laun.get("transactionType"));
				codes[10]	=	laun.get("fromDept");
				// equal positions depart on the department code, and departName is read only on a
				// hit.
				if(depart.equal(laun.get("fromDept")))departName	=	depart.get("departName");
				else departName	= "";
				codes[11]	=	laun.get("checkDate");
				// The loop condition already limits result to the current code, "2" or "7", so
				// every row reaching here is appended.
				if(laun.get("result").compareTo("2")==0||laun.get("result").compareTo("7")==0){/*ยูเซอร์ : LIKE 2||7*/
					codes[12]	=	laun.get("result");
					codes[13]	=	laun.get("resultDate");
					codes[14]	=	laun.get("contactType");
					codes[15]	=	laun.get("employeeID");
					codes[16]	=	departName;
					codes[17]	=	trans;		
					v.add(codes);
				}
			}
		}
		}
		return v;
	}
	/**
	 * Keeps records whose result is "1", "2" or "8", in range, with transactionType exactly "NB".
	 */
	public Vector searchCodition3Laundertrans(String fdate, String ldate){	/*สกัดข้อมูล : ตามช่วง + 128*/
		System.out.println("---------- searchCondition3LaunderTrans ----------");
		laun.start(1);
		String[] genset = {"1","2","8"};
		String[] codemet;
		for(int i=0;i<genset.length;i++){
			// Each pass reseeks key 1 at code+fdate for codes "1", "2" and "8" in turn and stops at
			// the end of its code. A code whose first record in range is dated after ldate adds
			// nothing. Rows are appended in code order, not date order.
			for(boolean godp=laun.equalGreat(genset[i]+fdate);godp && laun.get("result").compareTo(genset[i])==0 && M.cmps(laun.get("transactionDate"),ldate)<=0;godp=laun.next()){
				// Columns 0 to 8 are filled before the type test, and a record with any other type
				// is dropped along with them.
				codemet = new String[18];	
				codemet[0]	=	laun.get("transactionDate");
				codemet[1]	=	laun.get("transactionTime");					
				codemet[2]	=	laun.get("idNo");
				codemet[3]	=	laun.get("cardType");
				codemet[4]	=	Prename.getAbb(laun.get("preName"));			
				codemet[5]	=	laun.get("firstName");
				codemet[6]	=	laun.get("lastName");
				codemet[7]	=	laun.get("birthDate");
				codemet[8]	=	laun.get("referenceNo");
				if(laun.get("transactionType").compareTo("NB")==0){		/*ยูเซอร์ : LIKA NB*/
					codemet[9]	=	laun.get("transactionType"); 
					String trans = StatusInfo.getTransactionLaunder(laun.get("transactionType"));
					codemet[10]	=	laun.get("fromDept");
					if(depart.equal(laun.get("fromDept")))departName	=	depart.get("departName");
					else departName	= "";
					codemet[11]	=	laun.get("checkDate");
					codemet[12]	=	laun.get("result");							
					codemet[13]	=	laun.get("resultDate");		
					codemet[14]	=	laun.get("contactType");					
					codemet[15]	=	laun.get("employeeID");
					codemet[16]	=	departName;
					codemet[17]	=	trans;
					v.add(codemet); 
				}
			}
		}
		return v;
	}
	/**
	 * Keeps records in the date range whose transactionType is exactly "NC".
	 */
	public Vector searchCodition4Laundertrans(String fdate, String ldate){		/*สกัดข้อมูล : ตามช่วง + NC*/
		System.out.println("---------- searchCondition4LaunderTrans ----------");
		// Key 0 is sought directly with fdate. The walk stops at the first record dated after
		// ldate, so the whole range is covered only if key 0 orders records by transactionDate.
		laun.start(0);
		// ldate is inclusive because the loop continues while the comparison is 0 or below. If
		// fdate sorts after every key, equalGreat fails and nothing is added.
		for(boolean godp=laun.equalGreat(fdate);godp && M.cmps(laun.get("transactionDate"),ldate)<=0;godp=laun.next()){
			String[] codens = new String[18];	
			codens[0]	=	laun.get("transactionDate");
			codens[1]	=	laun.get("transactionTime");						
			codens[2]	=	laun.get("idNo");
			codens[3]	=	laun.get("cardType");
			codens[4]	=	Prename.getAbb(laun.get("preName"));		
			codens[5]	=	laun.get("firstName");
			codens[6]	=	laun.get("lastName");
			codens[7]	=	laun.get("birthDate");
			codens[8]	=	laun.get("referenceNo");
			if(laun.get("transactionType").compareTo("NC")==0){			/*ยูเซอร์ : LIKA NC*/
				codens[9]	=	laun.get("transactionType");
				// Only this method trims the type before looking up its description. The "NC"
				// match itself is exact and untrimmed.
				String trans = StatusInfo.getTransactionLaunder(laun.get("transactionType").trim());
				codens[10]	=	laun.get("fromDept");
				if(depart.equal(laun.get("fromDept")))departName	=	depart.get("departName");
				else departName	= "";
				codens[11]	=	laun.get("checkDate");
				codens[12]	=	laun.get("result");					
				codens[13]	=	laun.get("resultDate");			
				codens[14]	=	laun.get("contactType");				
				codens[15]	=	laun.get("employeeID");
				codens[16]	=	departName;
				codens[17]	=	trans;
				v.add(codens);
			}
		}
		return v;
	}
	/**
	 * Same walk over key 0 as option 4, but it keeps both "NC" and "AP" types.
	 */
	public Vector searchCodition5Laundertrans(String fdate, String ldate){			/*สกัดข้อมูล : ตามช่วง + NC+AP*/
		System.out.println("---------- searchCondition5LaunderTrans ----------");
		laun.start(0);
		for(boolean godp=laun.equalGreat(fdate);godp && M.cmps(laun.get("transactionDate"),ldate)<=0;godp=laun.next()){
			String[] codens = new String[18];	
			codens[0]	=	laun.get("transactionDate");
			codens[1]	=	laun.get("transactionTime");						
			codens[2]	=	laun.get("idNo");
			codens[3]	=	laun.get("cardType");
			codens[4]	=	Prename.getAbb(laun.get("preName"));		
			codens[5]	=	laun.get("firstName");
			codens[6]	=	laun.get("lastName");
			codens[7]	=	laun.get("birthDate");
			codens[8]	=	laun.get("referenceNo");
			// Each code must match the stored value exactly, with no trimming or case folding.
			if(laun.get("transactionType").compareTo("NC")==0||laun.get("transactionType").compareTo("AP")==0){/*ยูเซอร์ : LIKA NC+AP*/
				codens[9]	=	laun.get("transactionType");
				String trans = StatusInfo.getTransactionLaunder(laun.get("transactionType"));
				codens[10]	=	laun.get("fromDept");
				if(depart.equal(laun.get("fromDept")))departName	=	depart.get("departName");
				else departName	= "";
				codens[11]	=	laun.get("checkDate");
				codens[12]	=	laun.get("result");					
				codens[13]	=	laun.get("resultDate");			
				codens[14]	=	laun.get("contactType");				
				codens[15]	=	laun.get("employeeID");
				codens[16]	=	departName;
				codens[17]	=	trans;
				v.add(codens);
			}
		}
		return v;
	}
	/**
	 * Same date walk over key 0, keeping any record whose type is one of the fifteen codes listed
	 * below.
	 */
	public Vector searchCodition6Laundertrans(String fdate, String ldate){		/*สกัดข้อมูล : ตามช่วง + RF + 15ตัว*/
		System.out.println("---------- searchCondition6LaunderTrans ----------");
		laun.start(0);
		for(boolean godp=laun.equalGreat(fdate);godp && M.cmps(laun.get("transactionDate"),ldate)<=0;godp=laun.next()){
			String[] codtes = new String[18];	
			codtes[0]	=	laun.get("transactionDate");
			codtes[1]	=	laun.get("transactionTime");						
			codtes[2]	=	laun.get("idNo");
			codtes[3]	=	laun.get("cardType");
			codtes[4]	=	Prename.getAbb(laun.get("preName"));		
			codtes[5]	=	laun.get("firstName");
			codtes[6]	=	laun.get("lastName");
			codtes[7]	=	laun.get("birthDate");
			codtes[8]	=	laun.get("referenceNo");
			// Records of every other type fall through and add nothing.
			if(laun.get("transactionType").compareTo("RF")==0||
			   laun.get("transactionType").compareTo("DV")==0||
			   laun.get("transactionType").compareTo("PC")==0||
			   laun.get("transactionType").compareTo("MT")==0||
			   laun.get("transactionType").compareTo("LQ")==0||
			   laun.get("transactionType").compareTo("SR")==0||
			   laun.get("transactionType").compareTo("CR")==0||
			   laun.get("transactionType").compareTo("PS")==0||
			   laun.get("transactionType").compareTo("DP")==0||
			   laun.get("transactionType").compareTo("AV")==0||
			   laun.get("transactionType").compareTo("PA")==0||
			   laun.get("transactionType").compareTo("CF")==0||
			   laun.get("transactionType").compareTo("PW")==0||
			   laun.get("transactionType").compareTo("CV")==0||
			   laun.get("transactionType").compareTo("BT")==0){/*ยูเซอร์ : LIKA RF*/
				codtes[9]	=	laun.get("transactionType");
				String trans = StatusInfo.getTransactionLaunder(laun.get("transactionType"));
				codtes[10]	=	laun.get("fromDept");
				if(depart.equal(laun.get("fromDept")))departName	=	depart.get("departName");
				else departName	= "";
				codtes[11]	=	laun.get("checkDate");
				codtes[12]	=	laun.get("result");					
				codtes[13]	=	laun.get("resultDate");			
				codtes[14]	=	laun.get("contactType");				
				codtes[15]	=	laun.get("employeeID");
				codtes[16]	=	departName;
				codtes[17]	=	trans;
				v.add(codtes);
			}
		}
		return v;
	}
	/**
	 * Same date walk over key 0, keeping types "CI" and "G1".
	 */
	public Vector searchCodition7Laundertrans(String fdate, String ldate){	/*สกัดข้อมูล : ตามช่วง + CI+G1*/
		System.out.println("---------- searchCondition7LaunderTrans ----------");
		laun.start(0);
		for(boolean godp=laun.equalGreat(fdate);godp && M.cmps(laun.get("transactionDate"),ldate)<=0;godp=laun.next()){
			String[] codven = new String[18];	
			codven[0]	=	laun.get("transactionDate");
			codven[1]	=	laun.get("transactionTime");						
			codven[2]	=	laun.get("idNo");
			codven[3]	=	laun.get("cardType");
			codven[4]	=	Prename.getAbb(laun.get("preName"));		
			codven[5]	=	laun.get("firstName");
			codven[6]	=	laun.get("lastName");
			codven[7]	=	laun.get("birthDate");
			codven[8]	=	laun.get("referenceNo");
			if(laun.get("transactionType").compareTo("CI")==0||laun.get("transactionType").compareTo("G1")==0){
				codven[9]	=	laun.get("transactionType");
				String trans = StatusInfo.getTransactionLaunder(laun.get("transactionType"));
				codven[10]	=	laun.get("fromDept");
				if(depart.equal(laun.get("fromDept")))departName	=	depart.get("departName");
				else departName	= "";
				codven[11]	=	laun.get("checkDate");
				codven[12]	=	laun.get("result");					
				codven[13]	=	laun.get("resultDate");			
				codven[14]	=	laun.get("contactType");				
				codven[15]	=	laun.get("employeeID");
				codven[16]	=	departName;
				codven[17]	=	trans;
				v.add(codven);
			}
		}
		return v;
	}
	/**
	 * Same date walk over key 0, keeping types "CA", "CL", "CX" and "G2".
	 */
	public Vector searchCodition8Laundertrans(String fdate, String ldate){	/*สกัดข้อมูล : ตามช่วง + CA+CL+CX+G2*/
		System.out.println("---------- searchCondition8LaunderTrans ----------");
		laun.start(0);
		for(boolean godp=laun.equalGreat(fdate);godp && M.cmps(laun.get("transactionDate"),ldate)<=0;godp=laun.next()){
			String[] codeght = new String[18];	
			codeght[0]	=	laun.get("transactionDate");
			codeght[1]	=	laun.get("transactionTime");						
			codeght[2]	=	laun.get("idNo");
			codeght[3]	=	laun.get("cardType");
			codeght[4]	=	Prename.getAbb(laun.get("preName"));		
			codeght[5]	=	laun.get("firstName");
			codeght[6]	=	laun.get("lastName");
			codeght[7]	=	laun.get("birthDate");
			codeght[8]	=	laun.get("referenceNo");
			if(laun.get("transactionType").compareTo("CL")==0||laun.get("transactionType").compareTo("CA")==0||
			   laun.get("transactionType").compareTo("CX")==0||laun.get("transactionType").compareTo("G2")==0){
				codeght[9]	=	laun.get("transactionType");
				String trans = StatusInfo.getTransactionLaunder(laun.get("transactionType"));
				codeght[10]	=	laun.get("fromDept");
				if(depart.equal(laun.get("fromDept")))departName	=	depart.get("departName");
				else departName	= "";
				codeght[11]	=	laun.get("checkDate");
				codeght[12]	=	laun.get("result");					
				codeght[13]	=	laun.get("resultDate");			
				codeght[14]	=	laun.get("contactType");				
				codeght[15]	=	laun.get("employeeID");
				codeght[16]	=	departName;
				codeght[17]	=	trans;
				v.add(codeght);
			}
		}
		// Rows are in key-0 order, and they come after anything already in v from earlier calls.
		return v;
	}
}
