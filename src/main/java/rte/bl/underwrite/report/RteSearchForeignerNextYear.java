/*
 * Builds a renewal-payment report for persons whose referenceID begins with one of a fixed set of
 * prefixes. Each person leads through person names to policies in three master files, and each
 * policy leads to receipt control records in the current file and in yearly files. Payments inside
 * the month range that are not in a period starting "01" each become one tmp row. result,
 * searchSales and setCountry all fill the same current tmp record before tmp.add(). The rows are
 * then written to lao.csv and returned as a Vector of colon-joined lines.
 */
package rte.bl.underwrite.report;

import insure.PlanType;
import insure.RiderType;
import insure.UnwCondition;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.receipt.LastPremium;

import utility.address.AdrFile;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.UNW;

// Lists renewal payments of foreign insured persons paid between two months (yyyymm).

public class RteSearchForeignerNextYear extends Mrte {
	Mrecord strc; //struct
	Mrecord name; //name
	
	Mrecord fnb;//foreignNB
	
	
	/**
	 * result reads exactly arg[0] and arg[1] as the start and end yyyymm, so the check is made
	 * with a count of 2.
	 */
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj,2);
	}
	
	FileOutputStream fout = null;
	
	TempFile tmp;
	
	public Object result(Object obj) throws Exception {
		String[] arg = (String[]) obj;
		String syear = arg[0];
		String eyear = arg[1];
		
		// field and length must keep the same count and order, because each name is paired with
		// the width at the same index. The single key is id.
		tmp = new TempFile(field,length);
		tmp.setNoOfKey(1);
		tmp.setKey(0, key);
//********* OPEN FILE *********		
		//policy form
		Mrecord mord = CFile.opens("ordmast@mstpolicy");
		Mrecord mind = CFile.opens("indmast@mstpolicy");
		Mrecord mwhl = CFile.opens("whlmast@mstpolicy");

		//receipt business
		Mrecord orctrl = CFile.opens("orctrl@receipt");
		Mrecord irctrl = CFile.opens("irctrl@receipt");
		Mrecord wrctrl = CFile.opens("wrctrl@receipt");

		//person info
		Mrecord adrr = CFile.opens("address@mstperson");
		// This local name (name@mstperson) shadows the field set below to name@sales. The person
		// loop reads the local one, and searchSales reads the field.
		Mrecord name = CFile.opens("name@mstperson");
		Mrecord rids = CFile.opens("rider@mstpolicy");
		CFile.opens("extrapremium@mstpolicy");
		Mrecord pers = CFile.opens("person@mstperson");
		fnb = CFile.opens("nbapplication@cbranch");
		strc = CFile.opens("struct@sales");
		 this.name = CFile.opens("name@sales");

		// fnb.start(3) is set only here, so every fnb.equal(policyNo) in setCountry runs under it.
		pers.start(1);
		name.start(1);
		fnb.start(3);

		// The two arrays are parallel. Index i picks a master file and its control file, and the
		// same i selects the yearly file prefix below and the O/I/W code in getPremium.
		Mrecord[] mastf = {mord, mind, mwhl};
		Mrecord[] ctrlf = {orctrl, irctrl, wrctrl};

		Vector v = new Vector();
		String year;

		int j = 0;
		AdrFile ad = new AdrFile();
		

		String[] myarr = new String[]{"LA","MMR","KIM","CHN","00"};
		for(int m=0; m<myarr.length; m++){
			// Person records are walked from the first key not below the prefix while referenceID
			// still begins with it. For prefix MMR, the first three characters are compared.
			for(boolean lk= pers.great(myarr[m]); lk&&pers.get("referenceID").substring(0,myarr[m].length()).equals(myarr[m]);lk= pers.next() ){
			 for(boolean lkname = name.equal(pers.get("personID"));lkname&&name.get("personID").equals(pers.get("personID"));lkname = name.next()){
			 	System.out.println(pers.get("referenceID"));
				for (int i = 0; i < mastf.length; i++) {
					Mrecord mast = mastf[i];
					mast.start(1);
					
					for(boolean lk2 = mast.equal(name.get("nameID")); lk2&&mast.get("nameID").equals(name.get("nameID")); lk2 = mast.next()){
			
						Mrecord ctrl = ctrlf[i];
						// year resets to the start year for every master record. yc is the system
						// year minus that year. If syear begins with Y and the system year is Y+3,
						// then yc is 3: k=0 reads the plain control file, and k=1..3 open the
						// files suffixed Y, Y+1 and Y+2.
						year = syear.substring(0,4);
						int yc = M.ctoi(M.subnum( DateInfo.sysDate().substring(0,4),year));
						System.out.println("i = "+ i+"   year="+year+"   yc="+yc);
						for (int k = 0; k <= yc; k++) {
							if (k > 0) {
								System.out.println("openfile orctrl"+year);
							
								if (i == 0)
									ctrl = CFile.opens("orctrl"+year+"@receipt");
								else if (i == 1)
									ctrl = CFile.opens("irctrl"+year+"@receipt");
								else
									ctrl = CFile.opens("wrctrl"+year+"@receipt");
								
								year = M.inc(year);
							}
			
							ctrl.start(1);

							// Reads every control record for this policy, starting at the first
							// key not below policyNo.
							for (boolean f1 = ctrl.equalGreat(mast.get("policyNo")); f1&&ctrl.get("policyNo").equals(mast.get("policyNo")) ;f1 = ctrl.next())	{
								System.out.println( 
								"payDate="+ctrl.get("payDate").substring(0,6)+
								"   smonth="+syear+"   emonth="+eyear+
								"   "+(M.cmps(ctrl.get("payDate").substring(0,6),syear)<0)+
								"   "+(M.cmps(ctrl.get("payDate").substring(0,6),eyear)>0));

								// The first six characters of payDate are compared as text against
								// both bounds, inclusive. Both arguments must therefore be yyyymm
								// to compare correctly.
								if(M.cmps(ctrl.get("payDate").substring(0,6),syear)>=0
								 &&M.cmps(ctrl.get("payDate").substring(0,6),eyear)<=0){
								 	System.out.println("OK");
									
									// skip first-period payments
									if(!ctrl.get("payPeriod").substring(0,2).equals("01") ){  
									
									
									
									  // The record is blank-filled first, so any column not set
									  // below stays blank. Examples are mode when i is 1, and life
									  // for a PA plan with no DD rider.
									  tmp.newRecord();
									  tmp.initRecord(' ');
									  tmp.set("id",pers.get("referenceID"));
									  tmp.set("insuredName", name.get("firstName")+" "+name.get("lastName"));
								      tmp.set("sex",pers.get("sex"));
									  
									 // If UNW.occDesc returns null, the AML description is tried
									 // next, and an empty string is used if that is null too.
									 String str = UNW.occDesc(mast.get("occupationCode")) ;
										
									if(str == null){
										System.out.println(pers.get("referenceID")+"  "+mast.get("occupationCode")+"  "+str);
										str = UNW.amlOccDesc(mast.get("occupationCode"));
										if(str==null)
									     str="";
									}
									
									  tmp.set("occ",str);
									 
									  tmp.set("birthDate",pers.get("birthDate"));
									  
									  tmp.set("age",mast.get("insuredAge"));
									  tmp.set("effectiveDate", mast.get("effectiveDate"));
									  tmp.set("planCode",mast.get("planCode"));

									 // PA plans take the life amount from the rider keyed
									 // policyNo+"DD". Other plans use the master sum.
									 if(PlanType.isPAPlan(mast.get("planCode")) ){
									   if(rids.equal(mast.get("policyNo")+"DD")) tmp.set("life",rids.get("riderSum"));
									 }else {
									  tmp.set("life",mast.get("sum"));
									 }

									  String premium = "0";   
									 // When i is 1, mode "0" is passed and the mode column is left
									 // blank.
									 if(i==1){
									   premium = getPremium(i,mast.get("policyNo"),"0",ctrl.get("payPeriod"),mast.get("rpNo"));
									 }else{
									   premium = getPremium(i,mast.get("policyNo"),mast.get("mode"),ctrl.get("payPeriod"),mast.get("rpNo"));
									   tmp.set("mode",mast.get("mode"));
									 }
                                      
									  tmp.set("totalPremium",premium);

									  tmp.set("lifePremium",mast.get("lifePremium"));
									  tmp.set("branch",mast.get("branch"));

									  //set rider
									  String _sp="0",_vp="0",_rp="0",_ab="0";
									  for(boolean lkrdr = rids.great(mast.get("policyNo"));lkrdr&& rids.get("policyNo").equals(mast.get("policyNo"));lkrdr = rids.next()){
									    
                                        if(RiderType.isAnySP(rids.get("riderType"))){
										  String sstr = UnwCondition.getRoomExpense(rids.get("riderType")); //expose Room
										  if(sstr.compareTo("0")==0) _sp = M.addnum(_sp,rids.get("riderSum")); //use for normal rider
										  else _sp = M.addnum(_sp,sstr);	//use for class Rider
										}else if(RiderType.isVip(rids.get("riderType"))){
										  String sstr = UnwCondition.getRoomExpense(rids.get("riderType")); //expose Room
										  if(sstr.compareTo("0")==0) _vp = M.addnum(_vp,rids.get("riderSum")); //use for normal rider
										  else 								   _vp = M.addnum(_vp,sstr);	//use for class Rider
										}else if(RiderType.isRp(rids.get("riderType"))){
											_rp = M.addnum(_rp,rids.get("riderSum"));
										}else if(RiderType.isAnyAcc(rids.get("riderType"))){
											_ab = M.addnum(_ab,rids.get("riderSum"));
										}



									  }
									  tmp.set("sp",_sp);
									  tmp.set("vp",_vp);
									  tmp.set("rp",_rp);
									  tmp.set("ab",_ab);
									  
									  searchSales(mast.get("salesID"));
									 	// totalPrem is the premium on this control record, while
									 	// totalPremium above comes from LastPremium.
									 	tmp.set("totalPrem",ctrl.get("premium"));

		   							if(adrr.equal(mast.get("contactAddressID")))tmp.set("province",ad.provinceName(adrr.get("tumbon")));
		   							tmp.set("policyNo", mast.get("policyNo"));
		   							tmp.set("period",ctrl.get("payPeriod"));
		   							tmp.set("payDate",ctrl.get("payDate"));
									  
									  //add foreign country
		   							setCountry(mast.get("policyNo"));
									  
		   							  // add() must come last, after searchSales and setCountry
		   							  // have filled their columns.
		   							  tmp.add();
									}
								}
							} // LOOP OR/OR
						}

					} // LOOP mast
				}
			 }
			}
		} //LOOP Person
		
		// Both methods iterate tmp from the start and format the rows identically.
		showFileoutput();		
		return writeText();
	
	}
	
	/**
	 * All three countries default to THA. A country is overwritten only when fnb has the policy,
	 * the foreignadr file for the application's yymm exists, and an entry keyed
	 * applicationNo+"I"+2, 3 or 4 exists.
	 */
	void setCountry(String policyNo) throws Exception{
	  tmp.set("country1","THA");
	  tmp.set("country2","THA");
	  tmp.set("country3","THA");
	  if(!fnb.equal(policyNo)) return;
	  CFile.opens("adr"+fnb.get("yymm")+"@cunderwrite");
	  if(!CFile.isFileExist("foreignadr"+fnb.get("yymm")+"@cunderwrite")) return;
	  Mrecord fnadr = CFile.opens("foreignadr"+fnb.get("yymm")+"@cunderwrite");
	  
	  if(fnadr.equal(fnb.get("applicationNo")+"I"+"2")) tmp.set("country1",fnadr.get("countryCode"));
	  if(fnadr.equal(fnb.get("applicationNo")+"I"+"3")) tmp.set("country2",fnadr.get("countryCode"));
	  if(fnadr.equal(fnb.get("applicationNo")+"I"+"4")) tmp.set("country3",fnadr.get("countryCode"));
	}

	/**
	 * durCase 0 maps to O, 1 to I, and any other value to W. The code is passed to LastPremium,
	 * and its value() is cast to String.
	 */
	String getPremium(int durCase,String policyNo,String mode,String billPeriod,String rpno){
		String premium = "0";
		String oic ;
			if(durCase == 0) oic = "O";
			else if(durCase == 1) oic = "I";
			else oic = "W";
								     premium = (String)(new LastPremium()).getLastPremium(oic,policyNo,mode,billPeriod,rpno).value();
		return premium;
	  
	}
	
	//Sale
	void searchSales(String KEY)throws Exception{
		// The struct row for the sales ID gives a strid. The lookup then switches to start(0) and
		// climbs through parentStrid until a lookup fails. At each level whose strid starts with
		// N, L, H, G or D, the column named by that letter receives "strid,first last" from
		// name@sales.
		name.start(1);
		strc.start(1);
		if(strc.equal(KEY)){
		    String STRID = strc.get("strid");
			strc.start(0);
		  for(boolean lk =strc.equal(STRID); lk;lk=strc.equal(strc.get("parentStrid"))){
		    	if((strc.get("strid").charAt(0) == 'N')
        		    || (strc.get("strid").charAt(0) == 'L')
					|| (strc.get("strid").charAt(0) == 'H')
					|| (strc.get("strid").charAt(0) == 'G')
					|| (strc.get("strid").charAt(0) == 'D')){		
				

		      if(name.equal(strc.get("salesID"))){
		    	tmp.set((strc.get("strid")).substring(0,1),(strc.get("strid"))+","+name.get("firstName").trim()+" "+name.get("lastName").trim());
		      }
			}

		  } 
		}
	}
	
	/**
	 * Writes a header of field names, then one line per tmp row, each ending in CR LF, to lao.csv
	 * in the working directory. Every value is followed by a colon. Indices 4, 6 and 26
	 * (birthDate, effectiveDate and payDate) go through DateInfo.formatDate(1, ...).
	 */
	void showFileoutput() throws Exception {
		System.out.println("----- showFileoutput -----");
		
		fout = new FileOutputStream("lao.csv");
		
		String str = "";
	
		for(int ii=0;ii<field.length;ii++){
				str+=field[ii]+":";
		}
	
		fout.write(M.utos(str));
		fout.write(13);
		fout.write(10);
		
		for( boolean lkex = tmp.first(); lkex;lkex = tmp.next()){
			System.out.println(tmp.get(field[0]));
			
			str = "";
			for(int ii=0;ii<field.length;ii++){
				if(ii!=4 && ii!=6 && ii!=26) str+=tmp.get(field[ii])+":";
				else str+=DateInfo.formatDate(1,tmp.get(field[ii]))+":";
			}
		
			fout.write(M.utos(str));
			fout.write(13);
			fout.write(10);
		}
	}
	
	
	/**
	 * Builds the same lines as showFileoutput, without line endings. The header is element 0.
	 */
	Vector writeText() throws Exception {
		
		Vector v = new Vector();
		System.out.println("----- add to vector -----");
		
		String str = "";
	
		for(int ii=0;ii<field.length;ii++){
				str+=field[ii]+":";
		}
	
		v.addElement(str);
		
		for( boolean lkex = tmp.first(); lkex;lkex = tmp.next()){
			System.out.println(tmp.get(field[0]));
			
			str = "";
			for(int ii=0;ii<field.length;ii++){
				if(ii!=4 && ii!=6 && ii!=26) str+=tmp.get(field[ii])+":";
				else str+=DateInfo.formatDate(1,tmp.get(field[ii]))+":";
			}
		
			v.addElement(str);
		}
		return v;
	}
	
	/**
	 * This order sets the column order. Changing it shifts the date indices 4, 6 and 26 used when
	 * formatting output.
	 */
	String[] field = {
		"id",					//13
		"insuredName",			//100
		"sex",					//1
		"occ",  				//100
		"birthDate", 			//8
		"age",
		"effectiveDate", 		//8
		"planCode",				//4
		"life",					//Sumassured //9
		"sp",
		"vp",
		"rp",
		"ab",
		"lifePremium",
		"totalPremium",
		"mode", 				//1

		"branch",

		"N", 		//100
		"L", 
		"H", 
		"G", 
		"D",

		"province",
		"policyNo",		//8
		"period",		//8
		"totalPrem",
		"payDate",
		"country1",		//3
		"country2",
		"country3"
			

	};
	/**
	 * The width at each index belongs to the field at the same index.
	 */
	int[] length = {
		13,
		100,
		1,
		100,
		8,
		2,
		8,
		4,
		9,
		9,
		9,
		9,
		9,
		9,
		9,
		1,
		3,
		
		100,
		100,
		100,
		100,
		100,
		
		50,//province
		8,
		8,
		9,
		8,
		3,
		3,
		3,

	};
	
	String[] key = {"id"};

	/**
	 * Expects the start and end yyyymm as the first two arguments. Any exception is reported only
	 * by printing its message.
	 */
	public static void main(String[] arg) {
	try {
	 new RteSearchForeignerNextYear().result(new String[]{arg[0],arg[1]}); 
	}
	catch(Exception e) {
	  System.out.println("Error = " + e.getMessage());
	}
	}
}
