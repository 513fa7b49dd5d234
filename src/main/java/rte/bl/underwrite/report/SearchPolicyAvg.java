/*
 * Builds a per-branch report of monthly policy counts by type for the years 50 and 51 of the daily
 * files. search walks the months from 255112 back to 255001, maps each record's region to a branch
 * and counts it in tmp, which holds one row per branch, policy type and two-digit year. addNewTmp
 * then folds tmp into tmp2, one row per branch with each year's counts and busiest-month figures,
 * and showFileoutput writes tmp2 to fileRegionAvg.txt. tmp, tmp2 and fout are shared fields, so
 * this order of calls must hold.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;

class SearchPolicyAvg{
	Mrecord daily;
	TempFile tmp,tmp2;
	FileOutputStream fout = null;
	boolean chkMM = false;
	/**
	 * A tmp row has one counter per policy type, one per calendar month, a max per type and a
	 * total num.
	 */
	String[] field1 = {"regionCode","type","year","name","ord","ind","pa","paR","jan","feb","mar","apr","may","jun","july","aug","sep","oct","nov","dec","maxO","maxI","maxP","maxR","num"};
	/**
	 * Suffixes 1 and 2 hold year 50's count and busiest-month count, and suffixes 3 and 4 hold the
	 * same for year 51.
	 */
	String[] field2 = {"regionCode","name","ind1","ord1","pa1","paR1","ind2","ord2","pa2","paR2","ind3","ord3","pa3","paR3","ind4","ord4","pa4","paR4"};
	int[] length1 = {3,1,4,50,6,6,6,6,6,6,6,6,6,6,6,6,6,6,6,6,6,6,6,6,6};
	int[] length2 = {3,50,6,6,6,6,6,6,6,6,6,6,6,6,6,6,6,6};
	String[] key1 = {"regionCode","type","year"};
	String[] key2 = {"regionCode"};
	
	/**
	 * tmp's first key is regionCode+type+year, which is the key that tmp.equal uses in search.
	 * Errors from search are only printed.
	 */
	SearchPolicyAvg(){

		tmp = new TempFile(field1,length1);
		tmp.setNoOfKey(2);
		tmp.setKey(0,key1);
		tmp.setKey(1,key2);
		try{
			search();
		}catch(Exception e){
			System.out.println("err = "+e.getMessage());
		}
	}
	
	void search()throws Exception{
		int num = 0;
		fout = new FileOutputStream("fileRegionAvg.txt");
		String branch;
		Mrecord portBook = CFile.opens("portbook@cunderwrite");
		portBook.start(1);
		// walk back month by month from 255112 to 255001
		for(String yyyymm = "255112";  M.cmps(yyyymm,"255001")>=0;yyyymm=previousYYYYMM(yyyymm)){
			System.out.println("yyyymm = "+yyyymm);
			// Characters 3-4 of the month become the year part of the key, e.g. "51" for "255112".
			String year = yyyymm.substring(2,4);
			daily = CFile.opens("daily"+yyyymm+"@cunderwrite");
			for(boolean found=daily.first();found;found=daily.next()){// loop 1
				branch = "";
				// Region 001 is skipped. A region starting with 'P' becomes the first portBook
				// branch under it marked isRegionBranch 'Y', and branch stays empty if there is
				// none.
				if(daily.get("regionCode").equals("001")){ continue;}
				else{
					if(daily.get("regionCode").charAt(0)=='P'){
						for(boolean found1 = portBook.equal(daily.get("regionCode"));
							found1 && portBook.get("regionCode").equals(daily.get("regionCode"));found1=portBook.next()){
								if(portBook.get("isRegionBranch").charAt(0)=='Y')//isRegionBranch?
								{
									branch = portBook.get("branch");
									break;
								}//end branch(Y)
							}//end loop portBook
						}else{
							branch = daily.get("regionCode");// if RegionCode ne branch
					}//end if daily
				}//end if regionCode
				// On a miss, a zero-filled row is built here and added only after its counters are
				// set.
				boolean equl = tmp.equal(branch+daily.get("policyType")+year);// branch OR regionCode
				if(!equl){
						tmp.newRecord();
						tmp.initRecord('0');
						tmp.set("regionCode",branch); // regionCode
						tmp.set("type",daily.get("policyType"));
						tmp.set("year",year);
				}
						tmp.set("name",getName(branch));
						tmp.set("num",M.inc(tmp.get("num")));
						// The type is part of the key, so each row only grows the counter that
						// matches its type. setField and chkMax rely on this.
						if(daily.get("policyType").charAt(0)=='O'){
							tmp.set("ord",M.inc(tmp.get("ord")));
						}
						else if(daily.get("policyType").charAt(0)=='P'){
							tmp.set("pa",M.inc(tmp.get("pa")));
						}
						else if(daily.get("policyType").charAt(0)=='I'){
							tmp.set("ind",M.inc(tmp.get("ind")));
						}
						else if(daily.get("policyType").charAt(0)=='R'){
							tmp.set("paR",M.inc(tmp.get("paR")));
						}
						if(!equl){
							tmp.add();
						}else{
							tmp.update();
						}
				// Runs after add or update so that the month counter it raises belongs to the
				// current row.
				countMonth(yyyymm);
				num = num+1;
			}// daily.next()
			num=0;
		}//for2
		
			addNewTmp();
			showFileoutput();
		
		
			// Prints each tmp row with its type's yearly count divided by 12 to two places, its
			// max field and the twelve month counts.
			for(boolean found=tmp.first();found;found=tmp.next()){
			System.out.print(tmp.get("regionCode")+":"+tmp.get("name")+" :"+tmp.get("type"));
				if(tmp.get("type").charAt(0)=='O'){
					System.out.print(M.divide(tmp.get("ord"),"12",2)+":");
					System.out.print(tmp.get("maxO"));
				}
				else if(tmp.get("type").charAt(0)=='I'){
					System.out.print(M.divide(tmp.get("ind"),"12",2)+":");
					System.out.print(tmp.get("maxI"));
				}
				else if(tmp.get("type").charAt(0)=='P'){
					System.out.print(M.divide(tmp.get("pa"),"12",2)+":");
					System.out.print(tmp.get("maxP"));
				}
				else if(tmp.get("type").charAt(0)=='R'){
					System.out.print(M.divide(tmp.get("paR"),"12",2)+":");
					System.out.print(tmp.get("maxR"));
				}
				System.out.println(":"+tmp.get("jan")+":"+tmp.get("feb")+":"+tmp.get("mar")+":"+tmp.get("apr")+":"+tmp.get("may")
					+":"+tmp.get("jun")+":"+tmp.get("july")+":"+tmp.get("aug")+":"+tmp.get("sep")+":"+tmp.get("oct")+":"+tmp.get("nov")+":"+tmp.get("dec"));
			}
	}
	
	public void updateMax(){
		for(boolean found = tmp.first();found;found = tmp.next()){
			String[] month = new String[]{"jan","feb","mar","apr","may","jun","july","aug","sep","oct","nov","dec"};
			String maxIO = "0";
			for(int i=0;i<month.length;i++){
				if(M.cmps(tmp.get(month[i]),maxIO)>0){
					maxIO = tmp.get(month[i]);
				}
			}// loop set max temp file
			tmp.set("max"+tmp.get("type"),maxIO);
			tmp.update();
		}// loop tempfile
	}
	
	/**
	 * A branch seen for the first time creates a zero-filled tmp2 row named from tmp. Rows of
	 * years other than 50 and 51 add only the branch.
	 */
	public void addNewTmp(){
		System.out.println("--- addNewTmp");
		System.out.println("--- tmp.size() = "+tmp.fileSize());
		tmp2 = new TempFile(field2,length2);
		tmp2.setNoOfKey(1);
		tmp2.setKey(0,key2);
		for(boolean first = tmp.first();first;first=tmp.next()){
			System.out.println("code = "+tmp.get("regionCode")+" yy = "+tmp.get("year")+" type = "+tmp.get("type"));
			boolean equal = tmp2.equal(tmp.get("regionCode"));
			if(!equal){
				tmp2.newRecord();
				tmp2.initRecord('0');
				tmp2.set("regionCode",tmp.get("regionCode"));
				tmp2.set("name",tmp.get("name"));
			}
			if(tmp.get("year").trim().equals("50")){
				setField("1",tmp.get("type"));
				chkMax("2",tmp.get("type"));
			}
			else if(tmp.get("year").trim().equals("51")){
				setField("3",tmp.get("type"));
				chkMax("4",tmp.get("type"));
			}
			if(!equal){
				tmp2.add();
			}else tmp2.update();
		}//tmp loop
	}
		/**
		 * Takes the largest of the current tmp row's month counts, compared with M.cmps starting
		 * from "0", and stores it under the type's field plus suffix, e.g. type 'O' with "2" gives
		 * ord2.
		 */
		public void chkMax(String suffix,String type){
		String[] month = new String[]{"jan","feb","mar","apr","may","jun","july","aug","sep","oct","nov","dec"};
		String maxIO = "0";
			for(int i=0;i<month.length;i++){
				if(M.cmps(tmp.get(month[i]),maxIO)>0){
					maxIO = tmp.get(month[i]);
				}//end if compare loop month
			}// loop set max temp file
		// set to tmp2
		String field = type;
		if(type.charAt(0)=='O'){
			field = "ord"+suffix;
		}else if(type.charAt(0)=='I'){
			field = "ind"+suffix;
		}else if(type.charAt(0)=='P'){
			field = "pa"+suffix;
		}else if(type.charAt(0)=='R'){
			field = "paR"+suffix;
		}
		tmp2.set(field,maxIO);
	}
	
	public void setField(String suffix,String type){//50 or 51
		if(type.charAt(0)=='O'){
			tmp2.set("ord"+suffix,tmp.get("ord"));
		}else if(type.charAt(0)=='I'){
			tmp2.set("ind"+suffix,tmp.get("ind"));
		}else if(type.charAt(0)=='P'){
			tmp2.set("pa"+suffix,tmp.get("pa"));
		}else if(type.charAt(0)=='R'){
			tmp2.set("paR"+suffix,tmp.get("paR"));
		}
	}
	
	/**
	 * Adds one to the month field named by digits 5-6 of yyyymm in the current tmp row, e.g.
	 * "255103" raises mar.
	 */
	public void countMonth(String yyyymm){
		String month = "";
		switch(M.ctoi(yyyymm.substring(4,6))){// mm
			case 1 : month="jan";break; 
			case 2 : month="feb";break;
			case 3 : month="mar";break;
			case 4 : month="apr";break;
			case 5 : month="may";break;
			case 6 : month="jun";break;
			case 7 : month="july";break;
			case 8 : month="aug";break; 
			case 9 : month="sep";break;
			case 10 : month="oct";break;
			case 11 : month="nov";break;
			case 12 : month="dec";break;
		}
		tmp.set(month,M.inc(tmp.get(month)));
		tmp.update();
	}
	/**
	 * Returns the branch's branchName, or null when brafile has no record for the branch.
	 */
	String getName(String branch)throws Exception{
		Mrecord branchFile = CFile.opens("brafile@commontable");
		if(branchFile.equal(branch)){
			return branchFile.get("branchName");
		}
		return null;
	}
	
	/**
	 * Each line gives year 50's counts divided by 12 to two places, then its busiest-month counts,
	 * then the same for year 51, each group in ord, ind, pa, paR order.
	 */
	public void showFileoutput()throws Exception{
		for(boolean found=tmp2.first();found;found=tmp2.next()){
		fout.write(
		(tmp2.get("regionCode")+":"+tmp2.get("name")+":"
			+M.divide(tmp2.get("ord1"),"12",2)+":"+M.divide(tmp2.get("ind1"),"12",2)+":"+M.divide(tmp2.get("pa1"),"12",2)+":"+M.divide(tmp2.get("paR1"),"12",2)+":"
			+(tmp2.get("ord2"))+":"+(tmp2.get("ind2"))+":"+(tmp2.get("pa2"))+":"+(tmp2.get("paR2"))+":"
			+M.divide(tmp2.get("ord3"),"12",2)+":"+M.divide(tmp2.get("ind3"),"12",2)+":"+M.divide(tmp2.get("pa3"),"12",2)+":"+M.divide(tmp2.get("paR3"),"12",2)+":"
			+(tmp2.get("ord4"))+":"+(tmp2.get("ind4"))+":"+(tmp2.get("pa4"))+":"+(tmp2.get("paR4"))).getBytes());
				fout.write(13);fout.write(10);
		}
	}
	
	
	/**
	 * Decrements the month, and a month of "00" wraps to "12" with the year decremented, e.g.
	 * "255101" gives "255012".
	 */
	public String previousYYYYMM(String yyyymm){
		chkMM = true;
		String mm = "";
		String yy = yyyymm.substring(4);
		String yyyy = yyyymm.substring(0,4);
		mm = M.dec(yy);
		if(mm.compareTo("00")==0){
			mm = "12";
			yyyy = M.dec(yyyy);
		}
		return yyyy+mm;
	}
	
	public static void main(String[]arg){
		new SearchPolicyAvg();
	}
	
}
