/*
 * Builds a per-policy detail report for the policies listed in an input file. Each 11-byte input
 * record yields a policy number that is looked up in ordmast. Policies with status X go through
 * search, which also scans monthly void files and marks the unit C with the void detail; the
 * others are filled straight from the ordmast copy. Rows share one keyed TempFile, and the chk
 * field tells the constructor whether insertName found a name. The rows are then written out
 * colon-separated, with the sales-structure text from findWhichRegion.
 */
package rte.bl.underwrite.report;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class SearchDetailAgent {
TempFile tmp;
	Mrecord ord,ind,ivf,daily,nbfile,strbrn,name,refuse;
	Record mst=null;
	String  str1,strTmp,yyyymm,startDate,endDate;
	boolean chk=false,chkCode=false;

	String[] field={"policyNo","preName","firstName","lastName","planCode","policyStatus1","unit","insuredAge","effectiveDate",
					"policyStatusDate1","sum","lifePremium","detail","region","salesName"};
	int[] len={8,20,30,30,4,1,1,2,8,8,9,9,80,300,100};
	String[] key={"policyNo"};

	public SearchDetailAgent(String filename,String start,String end)throws Exception{
		startDate =start;
		endDate=end;
		ord=Masic.opens("ordmast@mstpolicy");
		ind=Masic.opens("indmast@mstpolicy");
		name=Masic.opens("name@mstperson");
		refuse=Masic.opens("refuse@cunderwrite");

		tmp=new TempFile(field,len);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);

		String region="";
		FileOutputStream fout=null;
		try{
			fout = new FileOutputStream("file"+filename+".txt");
		}catch(Exception e){
			System.out.println("err = "+e.getMessage());
		}
		try{
			byte[] size=new byte[11];
			FileInputStream fin=new FileInputStream("outfile"+filename+".txt");
			System.out.println("read file "+filename);
			// The policy number is taken from bytes 1 to 8 of each record, and reading stops at
			// the first short read.
			while(fin.read(size)==11){
				String policyNo=new String(size).substring(1,9);
				mst=null;
				chk=false;
				if(ord.equal(policyNo)){
					strTmp="";
					strTmp=findWhichRegion(ord.get("salesID"));
					String str="ord";
					// insertTmp and search read the policy fields from this copy, so it must be
					// set before either runs.
					mst=ord.copy();
					if(mst.get("policyStatus1").equals("X")) search("ord","o",mst.get("policyNo"));
					else{
						insertName(ord.get("nameID"),ord.get("policyNo"));
					    insertTmp(str);
						tmp.set("region",strTmp);
					}
				}

				// chk is set by insertName when the policy's name is found; search clears it after
				// adding the row itself.
				if(chk){
					tmp.add();
				}
			}
		}catch(Exception e){
			System.out.println("err = "+e.getMessage());
		}
		for(boolean has=tmp.first();has;has=tmp.next()){

			String tmpWrite=tmp.get("policyNo")+":"+Prename.getFull(tmp.get("preName"))+" "+tmp.get("firstName")+" ";
			tmpWrite+=tmp.get("lastName")+":"+tmp.get("planCode")+":"+tmp.get("policyStatus1")+":";
			tmpWrite+=tmp.get("unit")+":"+tmp.get("insuredAge")+":"+tmp.get("effectiveDate")+":";
			tmpWrite+=tmp.get("policyStatusDate1")+":"+tmp.get("sum")+":"+tmp.get("lifePremium")+":";
			tmpWrite+=tmp.get("detail").trim()+":";
			tmpWrite+=tmp.get("region").trim();
			fout.write(M.utos(tmpWrite));
			fout.write(13);
			fout.write(10);
		}
		// The process exits here, so main's catch only sees exceptions thrown before this point.
		System.exit(0);
	}

	/**
	 * Finds the sales unit for salesID through index 1 of struct, then climbs the parent chain
	 * through index 0 until a parentStrid is not found. It appends "strid:full name:" for every
	 * node whose strid starts with B, D or G.
	 */
	String findWhichRegion(String salesID) throws Exception {
		Mrecord str=CFile.opens("struct@sales");
		str.start(1);
		String region="00000";
		String strOut="";
		if(str.equal(salesID)){
			String strid=str.get("strid");
			str.start(0);
			for(boolean chk=str.equal(strid);chk;chk=str.equal(str.get("parentStrid"))){
				if(str.get("strid").charAt(0)=='B' || str.get("strid").charAt(0)=='D' || str.get("strid").charAt(0)=='G'){
					String str1=str.get("strid");
					Mrecord name=CFile.opens("name@sales");
					name.start(1);
					if(name.equal(str.get("salesID"))){
						strOut.trim();
						strOut+=str1+":"+Prename.getFull(name.get("preName"));
						strOut+=name.get("firstName")+" "+name.get("lastName")+":";
					}
				}
			}
		}
		return strOut;
	}

	public boolean chkOk(boolean chkCode){
		return true;
	}

	public void search(String str1,String type,String policyNo){
		String savedStart=startDate;
		String savedEnd=endDate;
		if(type.compareTo("o")==0){
			insertName(ord.get("nameID"),policyNo);
		}else if(type.compareTo("i")==0){
			insertName(ind.get("nameID"),policyNo);
		}
		insertTmp(str1);
		// chk is saved here because chkOk overwrites it in the loop below.
		boolean named=chk;

		// The two leading year digits are dropped to match the yymm in the void file names, so
		// 256301 becomes 6301; both dates are restored after the loop.
		startDate=startDate.substring(2);
		endDate=endDate.substring(2);
		System.out.println("startDate="+startDate);
		System.out.println("endDate="+endDate);

		tmp.set("unit","U");
		while(M.cmps(endDate,startDate)>=0){
			System.out.println("yymm="+endDate);
			// One void file is opened per month, from the end month back to the start month, for
			// example voiordo6303@cclaim for an ordmast policy.
			ivf=Masic.opens("voi"+str1+type+endDate+"@cclaim");
			String[] str={"A"+policyNo,"D"+policyNo};
			for(int j=0;j<str.length;j++){
				for(boolean h=ivf.great(str[j]);h;h=ivf.next()){
					if(!ivf.get("policyNo").equals(policyNo)) break;
					chk=chkOk(chkCode);
					// Range bounds run from the first day of the start month to the last day of the
					// end month, with "25" put in front of each yymm to rebuild the full year.
					String min="25"+startDate+"01";
					// max uses the month being scanned, so for endDate 6304 it is 25630430, while
					// min stays at day 01 of the start month.
					String max="25"+endDate+M.itoc(DateInfo.dayOfMonth("25"+endDate.substring(0,2),endDate.substring(2,4)));
					if(M.cmps(ivf.get("voidDate"),min)<0 || M.cmps(ivf.get("voidDate"),max)>0) continue;
					if(ivf.get("policyNo").equals(mst.get("policyNo"))){
						if(chk){
							tmp.set("unit","C");
							tmp.set("detail",ivf.get("detail"));
						}else{
							tmp.set("unit","U");
						}
					}
				}
			}
			ivf.close();
			endDate=DateInfo.previousYYMM(endDate);
		}
		startDate=savedStart;
		endDate=savedEnd;
		tmp.set("region",strTmp);
		if(named) tmp.add();
		// chk is cleared so the constructor does not add this row a second time.
		chk=false;
	}


	/**
	 * Steps a yyyymm back one month, wrapping month 00 to 12 of the year before, so 256301 gives
	 * 256212.
	 */
	public String previousYYYYMM(String yyyymm){
		String str=yyyymm.substring(4);
		String year=yyyymm.substring(0,4);
		str=M.dec(str);
		if(M.cmps(str,"00")==0){
			str="12";
			year=M.dec(year);
		}
		yyyymm=year+str;
		return yyyymm;
	}

	/**
	 * Sets chk only on a name hit and leaves it untouched on a miss, so callers must reset it
	 * before a lookup.
	 */
	public void insertName(String nameID,String policyNo){
		if(name.equal(nameID)){
			tmp.set("policyNo",policyNo);
			tmp.set("preName",name.get("preName"));
			tmp.set("firstName",name.get("firstName"));
			tmp.set("lastName",name.get("lastName"));
			chk=true;
		}
	}

	public void insertTmp(String str){
		tmp.set("planCode",mst.get("planCode"));
		tmp.set("policyStatus1",mst.get("policyStatus1"));
		tmp.set("insuredAge",mst.get("insuredAge"));
		tmp.set("effectiveDate",mst.get("effectiveDate"));
		tmp.set("policyStatusDate1",mst.get("policyStatusDate1"));
		tmp.set("sum",mst.get("sum"));
		tmp.set("lifePremium",mst.get("lifePremium"));
	}
	public static void main(String[] x) {
		   try { SearchDetailAgent ctm = new SearchDetailAgent(x[0],x[1],x[2]); }
		   catch(Exception e) { System.out.println("error = "+e.getMessage()); }
		}
}
