/*
 * Builds a per-employee underwriting summary for the months from January to the input month of the
 * input year. Each pass joins daily records that have attachments to their application and to the
 * employee who underwrote it, and counts ordinary and individual cases. Counts from the input
 * month go into tmp1 and counts from all months into tmp2, both keyed by employee number. Both are
 * merged into tmp3, where addDetail adds claim pay and wash counts for claims voided in the input
 * month. Section totals and averages are then stamped on the tmp3 rows, which are copied into the
 * rptcunw file that makeReport hands to RteRpt.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.TempFile;
import utility.underwrite.MiscFnc;

public class RtePrintUnderwrite2 implements UnwRpt {
	/**
	 * Output file filled at the end of startSearch; makeReport reads its size, so startSearch must
	 * run first.
	 */
	TempMasicFile temp;
	/**
	 * tmp1 holds input-month counts, tmp2 all-month counts, and tmp3 the merged rows that
	 * addDetail updates in place.
	 */
	TempFile tmp1,tmp2,tmp3;
	/**
	 * startSearch declares local em, app and daily that shadow these fields; only addDetail sets
	 * app and claim through the fields.
	 */
	Mrecord em, app, daily, claim;
	String yymm, inpM;
	/**
	 * False until previousYYYYMM first runs, so only the first loop pass writes tmp1.
	 */
	boolean chkMM = false;
	
 	/**
 	 * args[0] is the application server, args[1] the report file name, and args[2] the YYYYMM
 	 * month passed to startSearch.
 	 */
 	public void makeReport(String[] args) throws Exception {
		System.out.println("== RtePrintUnderwrite2 ==***");
		System.out.println("args length = "+args.length);
		String appserv = args[0];
		String filename = args[1];
		System.out.println("appserv  = "+appserv);
		System.out.println("filename = "+filename);
			
		startSearch(args[2]);
		// With no rows built, status 2 is recorded and no records are written.
		if(temp.fileSize()==0){
			RteRpt.insertReportStatus(appserv,filename, 2);
			return;
		}
		System.out.println("size -->"+temp.fileSize());
		RteRpt.recToTemp(temp,filename);
		System.out.println("write record -------complete--------");
		RteRpt.insertReportStatus(appserv,filename, 1);
		System.out.println("write report status --------complete---------");
	}
	
	private void startSearch(String yymm) throws Exception {
		String[] t ={
			"section","employeeNo","empName","policyNo","policyType",
			"underwriter","effectiveDate","caseOrd1","caseInd1","position"
		};
		String[] t1={
			"section","employeeNo","empName","policyNo","policyType",
			"underwriter","effectiveDate","caseOrd2","caseInd2","position"
		};		
		int[] l1 = {4,7,70,8,1,7,8,6,6,2};
		int[] l2 = {4,7,70,8,1,7,8,6,6,2};
		String[] k1={"employeeNo"};
		String[] k2={"employeeNo"};
		String[] t2 ={
			"empName","empNo","section","caseOrd1","pay1","wash1","wash2",
			"caseInd1","pay2","wash3","caseOrd2","pay3","wash4","wash5","caseInd2",
			"pay4","wash6","position",
			"n1","n5","sumP"
		};
		String[] t3 ={
			"empName","empNo","caseOrd1","pay1","wash1","wash2",
			"caseInd1","pay2","wash3","caseOrd2","pay3","wash4","wash5","caseInd2",
			"pay4","wash6","position"
		};
		int[] l2x = {70,7,4,6,4,4,4,6,4,4,6,4,4,4,6,4,4,2,6,6,6};
		String[] k2x={"empNo"};
		int[] l3 = {70,7,6,4,4,4,6,4,4,6,4,4,4,6,4,4,2};
		String[] k3={"empNo"};
		String[] k4={"position","empNo"};
		
		boolean aaa = false;
		tmp1 = new TempFile(t,l1);
		tmp1.setNoOfKey(1);
		tmp1.setKey(0,k1);
		tmp2 = new TempFile(t1,l2);
		tmp2.setNoOfKey(1);
		tmp2.setKey(0,k2);
		int zwc = 0,countMM=0;
		String sumkk = "0";
		String sss = "0";
		String sumAVG = "0";
		String[] tot = {"0","0","0","0","0","0","0"};
		String[] mm  = {"0","0","0","0","0","0","0"};
		String x = "";
		
		System.out.println("---------- search ----------");
		System.out.println("input = "+yymm);
		// yyyyMM starts at the input month and steps back after each pass; for input 202404 the
		// loop covers 202404, 202403, 202402 and 202401, because the pass count is the month part.
		String yyyyMM = yymm,m;
		String y3;
		m=sss;
		y3 =sss;
		
		Mrecord em = Masic.opens("employee@cunderwrite");
		// one pass per month, walking back from the input month
		for(int j=0;j<M.ctoi(yymm.substring(4,6));j++){
			Mrecord daily = Masic.opens("daily"+yyyyMM+"@cunderwrite");
			for(boolean ll=daily.first();ll;ll=daily.next()){
				sss = daily.get("attachment");
				// Daily records without an attachment are skipped.
				if(sss.trim().length()==0) continue;		
				String xyymm = daily.get("yymm");
				// yymm names the application file to open, so records where it does not compare
				// above "0000" are skipped.
				if(M.cmps(xyymm,"0000")<=0) continue;
				sss = daily.get("applicationNo");
				Mrecord app = Masic.opens("appln"+xyymm+"@cunderwrite");
				// A record counts only if its application exists in that month's file and its
				// underwriter exists as an employee; em then stays on that employee.
				if(!app.equal(sss)) continue;
				if(!em.equal(app.get("underwriter"))) continue;
				// x is the section code; its first character picks the mm counter below.
				x = MiscFnc.toUnderwrite(em.get("section"));	
				// tmp1 only collects the first (input) month
				if(!chkMM){
					aaa = tmp1.equal(em.get("employeeNo"));
					if(!aaa){
						tmp1.newRecord();
						// Filling a new row with '0' lets M.inc on the case counters start from
						// zero.
						tmp1.initRecord('0');
						tmp1.set("employeeNo",em.get("employeeNo"));
					}

					tmp1.set("section",x);
					tmp1.set("empName",
						em.get("firstName")+" "+em.get("lastName"));
					tmp1.set("position",em.get("position"));
					tmp1.set("policyNo",daily.get("policyNo"));
					tmp1.set("policyType",daily.get("policyType"));
					tmp1.set("underwriter",app.get("underwriter"));
					tmp1.set("effectiveDate",app.get("effectiveDate"));
					if( daily.get("policyType").equals("O") ){
						tmp1.set("caseOrd1",M.inc( tmp1.get("caseOrd1") ));
					}else if( daily.get("policyType").equals("I") ){
						tmp1.set("caseInd1",M.inc( tmp1.get("caseInd1") ));
					}
			
					if(!aaa){
						tmp1.add();
					}else{
						tmp1.update();}
				}
				
				aaa = tmp2.equal(em.get("employeeNo"));
				if(!aaa){
					tmp2.newRecord();
					tmp2.initRecord('0');
					tmp2.set("employeeNo",em.get("employeeNo"));
				}
				tmp2.set("section",x);							
				tmp2.set("empName",
						em.get("firstName")+" "+em.get("lastName"));
				tmp2.set("position",em.get("position"));
				tmp2.set("policyNo",daily.get("policyNo"));
				tmp2.set("policyType",daily.get("policyType"));
				tmp2.set("underwriter",app.get("underwriter"));
				tmp2.set("effectiveDate",app.get("effectiveDate"));
				if( daily.get("policyType").equals("O") ){
					tmp2.set("caseOrd2",M.inc( tmp2.get("caseOrd2") ));
				}else if( daily.get("policyType").equals("I") ){
					tmp2.set("caseInd2",M.inc( tmp2.get("caseInd2") ));
				}
				if(!aaa){
					tmp2.add();
				
		// Reached only when an employee first enters tmp2, so mm[k] counts the distinct employees
		// of sections 1 to 5 seen so far; other codes are not counted.
		switch( x.charAt(0) ){ 
			case '1': 
				mm[1] = M.setlen(M.inc(mm[1]),2);
				break;
			case '2': 
				mm[2] = M.setlen(M.inc(mm[2]),2);
				break;
			case '3': 
				mm[3] = M.setlen(M.inc(mm[3]),2);
				break;
			case '4': 
				mm[4] = M.setlen(M.inc(mm[4]),2);
				break;
			case '5': 
				mm[5] = M.setlen(M.inc(mm[5]),2);
				break;
		}
				}else{
					tmp2.update();}
				// zwc counts matched daily records across all months and is never reset.
				zwc++;
			} 								
			// Stepping back also sets chkMM, which ends tmp1 collection.
			yyyyMM = previousYYYYMM(yyyyMM);
			sumAVG = M.addnum(sumAVG,M.itoc(zwc));
			countMM++;
			// tot[k] adds the running distinct-employee count each month, so one section-1
			// employee found in the first of four months gives tot[1] = 4.
			tot[1] = M.addnum(tot[1],mm[1]);
			tot[2] = M.addnum(tot[2],mm[2]);
			tot[3] = M.addnum(tot[3],mm[3]);
			tot[4] = M.addnum(tot[4],mm[4]);
			tot[5] = M.addnum(tot[5],mm[5]);
			System.out.println("YYYYMM = "+yyyyMM);
		}
		
		//divide sumAVG
		sumAVG =M.divide(sumAVG,M.itoc(countMM),2);
		
		System.out.println("------------- add tmp1");
		tmp3 = new TempFile(t2,l2x);
		tmp3.setNoOfKey(1);
		tmp3.setKey(0,k2x);
		// ee counts the employees added from tmp1, that is, those with input-month cases; it
		// becomes n1 on every row.
		int ee=0;
						
		System.out.println("tmp1---------------------------");	
		System.out.println("sumSection 1 = "+mm[1]);
		System.out.println("sumSection 2 = "+mm[2]);
		System.out.println("sumSection 3 = "+mm[3]);
		System.out.println("sumSection 4 = "+mm[4]);
		System.out.println("sumSection 5 = "+mm[5]);
		
		aaa=(tmp1.first());
		for(;aaa;aaa=tmp1.next()){
			boolean xx = tmp3.equal(tmp1.get("employeeNo"));
			if(!xx){
				tmp3.newRecord();
				tmp3.initRecord('0');
				tmp3.set("empNo",tmp1.get("employeeNo"));
			}
			tmp3.set("empName",tmp1.get("empName"));
			tmp3.set("position",tmp1.get("position"));
			tmp3.set("section",tmp1.get("section"));
			tmp3.set("caseOrd1",tmp1.get("caseOrd1"));
			tmp3.set("caseInd1",tmp1.get("caseInd1"));
			// Must run while tmp3 is on this employee's row and before add or update, since
			// addDetail increments that row; "1" selects the pay1 to wash3 columns.
			addDetail("1",tmp1.get("underwriter"),
					tmp1.get("policyNo"),yymm);
					
			if(!xx){
				tmp3.add();		
				ee++;
				}
			else{					
				tmp3.update();
				}
 		}
		
		System.out.println("tmp2---------------------------");
		aaa=(tmp2.first());
		for(;aaa;aaa=tmp2.next()){
			// An employee already taken from tmp1 is updated, so the tmp1 columns stay and the
			// tmp2 columns are added.
			boolean xx = tmp3.equal(tmp2.get("employeeNo"));
			if(!xx){
				tmp3.newRecord();
				tmp3.initRecord('0');
				tmp3.set("empNo",tmp2.get("employeeNo"));
			}
			tmp3.set("empName",tmp2.get("empName"));
			tmp3.set("position",tmp2.get("position"));
			tmp3.set("section",tmp2.get("section"));
			tmp3.set("caseOrd2",tmp2.get("caseOrd2"));
			tmp3.set("caseInd2",tmp2.get("caseInd2"));
			// "2" selects the pay3 to wash6 columns; these add to any claim counts the tmp1 pass
			// already made for this employee.
			addDetail("2",tmp2.get("underwriter"),
					tmp2.get("policyNo"),yymm);
					
			if(!xx){
				tmp3.add();
				}
			else{					
				tmp3.update();
				}
 		}

		String[] u1 = {	"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};
		String u2,u3,u4,u5,u6,e1,e5,e6;
		e1=sumkk;e5=sumkk;e6=sumkk;
		u2 = sumkk;u3=sumkk;u4=sumkk;u5=sumkk;u6=sumkk;
		for (int i2=1;i2<6;i2++ )	{
			u2=M.addnum(u2,tot[i2]);
		}
		// Replaces the earlier average: the sum of the section totals divided by the month number,
		// so totals of 12 with month 04 give 3.00.
		sumAVG = M.divide(u2,yymm.substring(4,6),2);
		
		for (int ii=1;ii<7 ;ii++ )	{
			
			boolean li=tmp3.first();

			for(int num1=1;li;li=tmp3.next()){
				// When ii is 6 every record matches, so the last pass sets n1 and n5 on all
				// records and keeps the sumP already set for its section.
				if(M.cmps(tmp3.get("section"),M.itoc(ii))==0 || ii==6){
					tmp3.set("n1",M.itoc(ee));
					tmp3.set("n5",sumAVG);
					if(ii<6) tmp3.set("sumP",tot[ii]); 
					tmp3.update();
				}
			}
		}	
		
		System.out.println("-------------------------------------------------------");
		// rptcunw uses the t2 layout and is keyed on empNo.
		temp = new TempMasicFile("rptcunw",t2,l2x);
		System.out.println("build tmp file -----------");
		temp.keyField(true,true,k2x);
		temp.buildTemp();
		// The buffer is filled with '0' once; each t2 field is then overwritten from tmp3 before
		// every insert.
		temp.set('0');
		for(aaa=tmp3.first();aaa;aaa=tmp3.next()){
			for(int ix=0;ix<t2.length;ix++){
				temp.set(t2[ix],tmp3.get(t2[ix]));
			}
			temp.insert();
		}
	}
	
	/**
	 * Scans claims for underwriter av, starting at the first key at or above it and stopping when
	 * the underwriter changes, and counts only claims voided in mm's month onto the current tmp3
	 * row. p only positions the application record and does not filter the claims.
	 */
	public void addDetail(String x,String av,String p,String mm){
		claim = Masic.opens("unwmisclaim@cunderwrite");
		boolean g=claim.equalGreat(av);

		for(;g;g=claim.next()){	
			if(!claim.get("underwriter").equals(av)) break;
				app = Masic.opens("appln"+claim.get("yymm")+"@cunderwrite");
				app.start(1);
				app.equal(p);


				// voidDate and mm are compared on their first six characters, the YYYYMM part.
				if(M.cmps(claim.get("voidDate").substring(0,6),mm.substring(0,6)) == 0){			
					if(M.cmps(x,"1") == 0){
					// For an ordinary claim with reason 01, result 01 counts as pay1 and 02 as
					// wash1, while other reasons count as wash2; an individual claim counts once
					// in both pay2 and wash3.
					if(claim.get("policyType").equals("O")){
						if(claim.get("reason").equals("01")){
							if(M.cmps(claim.get("result"),"01") == 0){
								tmp3.set("pay1",M.inc(tmp3.get("pay1")));
							}
							if(M.cmps(claim.get("result"),"02") == 0){
								tmp3.set("wash1",M.inc(tmp3.get("wash1")));
							}						
						}else{
							tmp3.set("wash2",M.inc(tmp3.get("wash2")));
						}
					}else if(claim.get("policyType").equals("I")){
							tmp3.set("pay2",M.inc(tmp3.get("pay2")));
							tmp3.set("wash3",M.inc(tmp3.get("wash3")));
						}
				}else{
					// Same rules for the second set of columns, except that any result other than
					// 01 under reason 01 counts as wash4.
					if(claim.get("policyType").equals("O")){
						if(claim.get("reason").equals("01")){
							if(claim.get("result").equals("01")){
								tmp3.set("pay3",M.inc(tmp3.get("pay3")));
							}else{
								tmp3.set("wash4",M.inc(tmp3.get("wash4")));
							}
						}
						else{
							tmp3.set("wash5",M.inc(tmp3.get("wash5")));	
						}
					}else if(claim.get("policyType").equals("I")){
						tmp3.set("pay4",M.inc(tmp3.get("pay4")));
						tmp3.set("wash6",M.inc(tmp3.get("wash6")));	
					}
				}			
			}
		}//for end
	}
	
	/**
	 * Compares the current claim's void date with tt in YYYYMMDD form, so claim must already be
	 * positioned by addDetail. A year difference below "2" returns true; for example, void year
	 * 2021 against tt year 2020 gives "1". At exactly 2 the month comparison decides, and a larger
	 * difference returns false.
	 */
	public boolean over2year(String tt){

		String y4, m2, d2, y4_t;
		y4 = M.subnum(claim.get("voidDate").substring(0,4),tt.substring(0,4));
		m2 = tt.substring(4,6);
		d2 = tt.substring(6,8);
		y4_t = claim.get("voidDate").substring(0,4);
			if(M.cmps(y4,"2") < 0 ) return true;
				if( M.cmps( y4, "2" )==0 )
				{
				if( M.cmps( m2, claim.get("voidDate").substring(4,6) ) <0) return true;
				if( M.cmps( claim.get("voidDate").substring(4,6), m2 )==0 )
				{
				if( M.cmps( d2, claim.get("voidDate").substring(4,6) )<=0 ) return true;
				return false;
				}
				}

		return false;	
	}
	
	/**
	 * Decrements the month, and if it reads "00" it also decrements the year and uses "12"; for
	 * example, 202401 gives "202312". Setting chkMM here is what stops tmp1 collection.
	 */
	public String previousYYYYMM(String YYYYMM)  {
		chkMM = true;
      String ST = YYYYMM.substring(4);
      String YY = YYYYMM.substring(0,4);

        String x = M.dec(ST);
        if( x.compareTo("00") == 0 ) {
			YY = M.dec(YY);
        	x = "12";
		}
        System.out.println("previous = "+YY+x);
        return YY+x;

	}
}
