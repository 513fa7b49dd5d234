/*
 * Builds an underwriting expense report as a Vector of eight-string rows from a two-string
 * parameter: a period read as yyyymm and a section code. result first fills the income arrays by
 * calling findIncome four times. It then builds six summary temp files keyed by expense kind and
 * plan type: investigation (I), medical (M) and paytest (P), each once for month mm alone and once
 * for months 01 to mm. Every search method writes into the shared tmpV field, so result replaces
 * tmpV before each pair of searches, and man1 picks which of the two case/expense column pairs a
 * search fills. addVector then turns each summary row into counts, expenses, per-case averages and
 * expense-to-income ratios.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.MiscFnc;

public class RteUnderwritingExpense extends Mrte
{
	TempFile tmp1, tmp2, tmp3 ;
	/**
	 * tmpV is the summary the search methods add to; result puts a new one in place before each
	 * pair of searches.
	 */
	TempFile tmpV, tmpP ;
	/**
	 * Holds the investigation file that searchInves opens; searchContact refers to the same field.
	 */
	Mrecord inv ;
	/**
	 * Each field list pairs by position with a length list below, so in field1 caseType is 1 wide
	 * and referenceNo 9 wide; the key arrays name the fields a temp file is ordered and looked up
	 * by.
	 */
	String[] field1 = {"caseType","referenceNo","orderNo","type","total","case","underwritor"},
			 field2 = {"eType","type","case1","case2","expense1","expense2","income1","income2"},
			 field3 = {"month","referenceNo"},          
			 key1 = {"caseType","referenceNo"},
			 key2 = {"orderNo"},
			 key3 = {"eType","type"},
			 key4 = {"month","referenceNo"} ;
	int[]    length1= {1,9,9,1,9,9,7},
			 length2= {1,1,6,6,9,9,9,9},
			 length3= {2,8};

	
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param,2) ;
	}	


	
	String sec ;
	/**
	 * The first four characters of temp[0] become yyyy and the next two mm, so temp[0] needs at
	 * least six characters; sec must be set here before any section check runs.
	 */
	public Object result(Object param) throws Exception
	{

		String[] temp = (String[]) param ;
		String yyyy = temp[0].substring(0,4),
			   mm   = temp[0].substring(4,6) ;
		sec = temp[1] ;

		System.out.println("========== RteUnderwritingExpense ==========  "+yyyy+" "+mm) ;

		// findIncome writes slot k and then increments k, so the call order fixes the slots: 0 is
		// yyyy for mm alone, 1 is M.dec(yyyy) for mm alone, 2 is yyyy for 01 to mm, 3 is
		// M.dec(yyyy) for 01 to mm.
		findIncome(yyyy,mm,"1") ;
		findIncome(M.dec(yyyy),mm,"1") ;
		findIncome(yyyy,mm,"2") ;
		findIncome(M.dec(yyyy),mm,"2") ;

		System.out.println("k = "+k) ;
		System.out.println("incO = "+incO[0]+" "+incO[1]+" "+incO[2]+" "+incO[3]) ;

		// Resets the shared counter after the income calls; addVector keeps its own local k.
		k = 0 ;

		// For Investigator Expense
		System.out.println("----------------------------------- 1") ;
		// Summary for month mm alone: the first search fills case1 and expense1 from yyyy, the
		// second fills case2 and expense2 from M.dec(yyyy).
		tmpV = new TempFile(field2,length2) ;
		tmpV.setNoOfKey(1) ;
		tmpV.setKey(0,key3) ;
		System.out.println("----------------------------------- 2") ;
		searchInves(yyyy,mm,"1","1") ;
		searchInves(M.dec(yyyy),mm,"1","2") ;
		TempFile answer1 = tmpV ;

		// Same layout, but mm "2" makes each search cover months 01 to mm.
		tmpV = new TempFile(field2,length2) ;
		tmpV.setNoOfKey(1) ;
		tmpV.setKey(0,key3) ;
		searchInves(yyyy,mm,"2","1") ;
		searchInves(M.dec(yyyy),mm,"2","2") ;
		TempFile answer2 = tmpV ;

		// For Medical Data Expense
		tmpV = new TempFile(field2,length2) ;
		// The medical summaries follow the same pattern, one for month mm alone and one for months
		// 01 to mm.
		tmpV.setNoOfKey(1) ;
		tmpV.setKey(0,key3) ;
		searchContact(yyyy,mm,"1","1") ;
		searchContact(M.dec(yyyy),mm,"1","2") ;
		TempFile answer3 = tmpV ;

		tmpV = new TempFile(field2,length2) ;
		tmpV.setNoOfKey(1) ;
		tmpV.setKey(0,key3) ;
		searchContact(yyyy,mm,"2","1") ;
		searchContact(M.dec(yyyy),mm,"2","2") ;
		TempFile answer4 = tmpV ;


		// For Paytest
		tmpV = new TempFile(field2,length2) ;
		tmpV.setNoOfKey(1) ;
		tmpV.setKey(0,key3) ;
		searchPaytest(yyyy,mm,"1","1") ;
		searchPaytest(M.dec(yyyy),mm,"1","2") ;
		TempFile answer5 = tmpV ;

		tmpV = new TempFile(field2,length2) ;
		tmpV.setNoOfKey(1) ;
		tmpV.setKey(0,key3) ;
		searchPaytest(yyyy,mm,"2","1") ;
		searchPaytest(M.dec(yyyy),mm,"2","2") ;
		TempFile answer6 = tmpV ;


		showTempFile(answer1) ;
		showTempFile(answer2) ;
		showTempFile(answer3) ;
		showTempFile(answer4) ;
		showTempFile(answer5) ;
		showTempFile(answer6) ;


		// addVector takes two income values per row in turn, so the pairs follow the rows in the
		// order their key sorts them, I, O, P; the placeholder loops make sure all three rows exist.
		String[] income1 = {incI[0],incI[1],incO[0],incO[1],incP[0],incP[1]} ;
		// The order of these calls sets the row order in v: paytest, investigation, then medical
		// for the single month.
		addVector(answer5,income1) ;
		addVector(answer1,income1) ;
		addVector(answer3,income1) ;


		// Slots 2 and 3 hold the 01-to-mm income, matching the summaries built with mm "2".
		String[] income2 = {incI[2],incI[3],incO[2],incO[3],incP[2],incP[3]} ;
		addVector(answer6,income2) ;
		addVector(answer2,income2) ;
		addVector(answer4,income2) ;

		System.out.println("v = "+v.size()) ;


		return v ;
	}


	
	/**
	 * endMM is the report month; mm '1' limits the window to that month, any other value widens it
	 * to 01 through endMM; man1 selects the tmpV columns.
	 */
	void searchInves(String yyyy,String endMM,String mm,String man1) throws Exception
	{
		System.out.println("mm = "+mm+man1) ;
		tmp1 = new TempFile(field1,length1) ; //caseType,referenceNo,orderNo,type,total,case,underwritor
		tmp1.setNoOfKey(1) ;				  // caseType,referenceNo
		tmp1.setKey(0,key1) ;

		tmp2 = new TempFile(field1,length1) ;
		tmp2.setNoOfKey(1) ;					   // orderNo
		tmp2.setKey(0,key2) ;

		boolean flag ;
		inv = CFile.opens("investigation@cunderwrite") ;
		inv.start(3) ;

		// With endMM "03" and mm "2", the window runs from yyyy01 to yyyy03.
		String endDate = yyyy+endMM ;
		String startDate ;
		if ( mm.charAt(0) == '1' ) 
			startDate = yyyy+endMM ;
		else
			startDate = yyyy+"01" ;

		System.out.println("start = "+startDate+"      end = "+endDate) ;

		flag = inv.great(startDate) ;
		// The loop stops at the first record whose requestDate month is outside the window, so it
		// relies on the index picked by start(3) keeping records in requestDate order.
		while( flag && M.cmps(inv.get("requestDate").substring(0,6),startDate)>=0
					&& M.cmps(inv.get("requestDate").substring(0,6),endDate) <=0)
		{
			// Keeps only records whose trimmed referenceNo is not eight characters long and whose
			// status begins with 'N'.
			if( inv.get("referenceNo").trim().length() != 8 && inv.get("status").charAt(0) == 'N' )
			{
				if ( chkSection1(inv.get("underwritor")) )
				{
					String type = chkType(inv.get("planCode")) ;

					// One tmp1 row per investigation record, keyed caseType plus referenceNo;
					// total stays at the '0' filler until the investigatorvisit pass.
					tmp1.newRecord() ;
					tmp1.initRecord('0') ;
					tmp1.set("caseType",inv.get("caseType")) ;
					tmp1.set("referenceNo",inv.get("referenceNo")) ;
					tmp1.set("orderNo",inv.get("orderNo")) ;
					tmp1.set("type",type) ;
					tmp1.add() ;


					// tmp2 keeps one row per orderNo, and the type of the latest record wins; flag
					// briefly records whether the order already existed and is then replaced by
					// inv.next().
					if( !tmp2.equal(inv.get("orderNo")) )
					{
						tmp2.newRecord() ;
						tmp2.initRecord('0') ;
						tmp2.set("orderNo",inv.get("orderNo")) ;
						flag = false ;
					}
					else
						flag = true ;

					tmp2.set("type",type) ;

					if( !flag )
						tmp2.add() ;
					else
						tmp2.update() ;


					flag = inv.next() ;

				}
				else
					flag = inv.next() ;
			}
			else
				flag = inv.next() ;
		}
	
		flag = false ;
		Mrecord tmpfile = CFile.opens("investigatorvisit@cunderwrite") ;

		flag = tmp1.first() ;
		while(flag)
		{
			String temp = tmp1.get("caseType")+tmp1.get("referenceNo") ;
			// great may position on a different case, so both caseType and referenceNo are
			// compared; rows without a match keep the filler total.
			if ( tmpfile.great(temp) )
			{
				if ( M.cmps(tmpfile.get("caseType"),tmp1.get("caseType"))==0 &&
					 M.cmps(tmpfile.get("referenceNo"),tmp1.get("referenceNo"))==0 )
				{
					tmp1.set("total",tmpfile.get("total")) ;
					tmp1.update() ;
				}
			}
			flag = tmp1.next() ;
		}

		{
			Mrecord daninves = CFile.opens("investotherexpense@cunderwrite") ;
			String total ;
			flag = tmp2.first() ;
			while(flag)
			{
				total = "0" ;
				// Every investotherexpense record with the same orderNo is folded into total with
				// M.addnum, starting from "0".
				boolean f2 = daninves.great(tmp2.get("orderNo")) ;
				while( f2 && M.cmps(daninves.get("orderNo"),tmp2.get("orderNo"))==0 )
				{
					total = M.addnum(total,daninves.get("total")) ;
					f2 = daninves.next() ;
				}
				tmp2.set("total",total) ;
				tmp2.update() ;

				flag = tmp2.next() ;
			}
		}
		
		addTempV1(tmp1, tmp2,"I",mm,man1) ;

	}
	
	
	
	
	/**
	 * Each t1 row counts as one case and adds its total to the eOrM plus type row; t2 rows add
	 * expense only, so order-level costs raise the expense without raising the count. With man1
	 * "1" the fields touched are case1 and expense1.
	 */
	void addTempV1(TempFile t1, TempFile t2, String eOrM,String mm,String man1)
	{
		System.out.println("======================= sum 2Temp  "+man1) ;

		boolean flag = t1.first() ;
		while(flag)
		{
			boolean f1 = tmpV.equal(eOrM+t1.get("type")) ;
			if( !f1 )
			{
				tmpV.newRecord() ;
				tmpV.initRecord('0') ;
				tmpV.set("eType",eOrM) ;
				tmpV.set("type",t1.get("type")) ;
			}

				tmpV.set("case"+man1,M.inc(tmpV.get("case"+man1))) ;
				tmpV.set("expense"+man1,M.addnum(tmpV.get("expense"+man1),t1.get("total"))) ;

			if( !f1 )
				tmpV.add() ;
			else
				tmpV.update() ;
				

			flag = t1.next() ;
		}


		flag = t2.first() ;
		while(flag)
		{
			if ( tmpV.equal(eOrM+t2.get("type")) )
				tmpV.set("expense"+man1,M.addnum(tmpV.get("expense"+man1),t2.get("total"))) ;

			tmpV.update() ;

			flag = t2.next() ;
		}

		String[] kuy = {"O","I","P"} ;
		for ( int i = 0 ; i < kuy.length ; i++ )
		{
			if ( !tmpV.equal(eOrM+kuy[i]) )
			{
				tmpV.newRecord() ;
				tmpV.initRecord('0') ;
				tmpV.set("eType",eOrM) ;
				tmpV.set("type",kuy[i]) ;
				tmpV.add() ;
			}
		}

	}



	void searchContact(String yyyy,String endMM,String mm,String man1) throws Exception
	{
		System.out.println("Contact mm = "+mm+man1) ;
		// A local tmp1, separate from the field, keyed by orderNo.
		TempFile tmp1 = new TempFile(field1,length1) ; //caseType,referenceNo,orderNo,type,total,case,underwritor
		tmp1.setNoOfKey(1) ;				  // orderNo
		tmp1.setKey(0,key2) ;


		boolean flag ;

		String endDate = yyyy+endMM ;
		String startDate ;
		if ( mm.charAt(0) == '1' ) 
			startDate = yyyy+endMM ;
		else
			startDate = yyyy+"01" ;

		System.out.println("start = "+startDate+"      end = "+endDate) ;
		Mrecord conn = CFile.opens("contacthospital@cunderwrite") ;
		flag = conn.great(startDate) ;
		while( flag && M.cmps(conn.get("requestDate").substring(0,6),startDate)>=0
					&& M.cmps(conn.get("requestDate").substring(0,6),endDate) <=0 )
		{
			if( conn.get("referenceNo").trim().length() != 8 )
			{
				// One row per orderNo; the referenceNo of the latest contact record for that order
				// is kept.
				boolean f2 = tmp1.equal(conn.get("orderNo")) ;
				if ( !f2 )
				{
					tmp1.newRecord() ;
					tmp1.initRecord('0') ;
					tmp1.set("orderNo",conn.get("orderNo")) ;
				}
				tmp1.set("referenceNo",conn.get("referenceNo")) ;

				if( !f2 )
					tmp1.add() ;
				else
					tmp1.update() ;

				flag = conn.next() ;
			}
			else
				flag = conn.next() ;
		}

		flag = false ;
		Mrecord medexpFile = CFile.opens("medhisexpense@cunderwrite") ;
		Mrecord medhisFile = CFile.opens("medicalhistory@cunderwrite") ;
		medhisFile.start(1) ;


		flag = tmp1.first() ;
		while(flag)
		{
			// The fee, travel and othersExpense of every medhisexpense record for the order are
			// folded into the row's total.
			boolean f2 = medexpFile.equalGreat(tmp1.get("orderNo")) ;
			while( f2 && M.cmps(medexpFile.get("orderNo"),tmp1.get("orderNo"))==0 )
			{
				String daran = M.addnum(M.addnum(medexpFile.get("fee"),medexpFile.get("travel")),medexpFile.get("othersExpense")) ;
				tmp1.set("total",M.addnum(tmp1.get("total"),daran)) ;
				f2 = medexpFile.next() ;
			}

			// A match in medicalhistory adds one to the row's case count and gives the row its
			// underwriter. The type lookup below then reads the record that lookup found.
			boolean f3 = medhisFile.equal(tmp1.get("referenceNo")) ;
			if( f3 )
			{
				tmp1.set("case",M.inc(tmp1.get("case"))) ;
				tmp1.set("underwritor",medhisFile.get("underwriter")) ;
			}

			String Ptype = "" ;
			// The application lookup runs only when medicalhistory matched and the first two
			// characters of its referenceNo pass M.numeric.
			if ( f3 && M.numeric(medhisFile.get("referenceNo").substring(0,2)) )
				Ptype = chkTypeFromAppln(medhisFile.get("receiveDate"),medhisFile.get("referenceNo")) ;

			// An empty Ptype leaves type at the '0' filler from initRecord, and the summary pass
			// below leaves such rows out.
			if ( Ptype.trim().length() != 0 )
				tmp1.set("type",Ptype) ;
			tmp1.update() ;

			flag = tmp1.next() ;
		}


		flag = tmp1.first() ;
		while(flag)
		{
			// The underwriter comes from medicalhistory; rows without a match keep the filler and
			// are judged on that.
			if ( chkSection1(tmp1.get("underwritor")) )
			{
				boolean f1 = tmpV.equal("M"+tmp1.get("type")) ;
				if ( tmp1.get("type").charAt(0) != '0' )
				{
					if( !f1 )
					{
						tmpV.newRecord() ;
						tmpV.initRecord('0') ;
						tmpV.set("eType","M") ;
						tmpV.set("type",tmp1.get("type")) ;
					}

					{
						tmpV.set("case"+man1,M.inc(tmpV.get("case"+man1))) ;
						tmpV.set("expense"+man1,M.addnum(tmpV.get("expense"+man1),tmp1.get("total"))) ;
					}

					if ( !f1 )
						tmpV.add() ;
					else
						tmpV.update() ;
				}
			}
			else
				inv.next() ;

			flag = tmp1.next() ;
		}



		String[] kuy = {"O","I","P"} ;
		for ( int i = 0 ; i < kuy.length ; i++ )
		{
			if ( !tmpV.equal("M"+kuy[i]) )
			{
				tmpV.newRecord() ;
				tmpV.initRecord('0') ;
				tmpV.set("eType","M") ;
				tmpV.set("type",kuy[i]) ;
				tmpV.add() ;
			}
		}

	}
	



	/**
	 * Collects rows across every addVector call and is what result returns.
	 */
	Vector v = new Vector();
	/**
	 * Rows are read in tmp's key order and income is consumed two entries per row, so income needs
	 * two entries for each row in tmp.
	 */
	void addVector(TempFile tmp,String[] income) throws Exception
	{
		int k = 0 ;
		boolean flag = tmp.first() ;
		while(flag)
		{
			String[] d = new String[8] ;
			d[0] = tmp.get("case1") ;
			d[1] = tmp.get("case2") ;
			d[2] = tmp.get("expense1") ;
			d[3] = tmp.get("expense2") ;
			// d[4] and d[5] are expense over case count for each column; d[6] and d[7] are expense
			// over the matching income entry.
			d[4] = M.divide(d[2],d[0],2) ;
			d[5] = M.divide(d[3],d[1],2) ;

			d[6] = M.divide(d[2],income[k++],2) ;	//income1
			d[7] = M.divide(d[3],income[k++],2) ;	//income2

			v.addElement(d) ;

			flag = tmp.next() ;
		}
	}




	/**
	 * The local field1, key1 and length1 hide the fields of the same name inside this method.
	 */
	void searchPaytest(String yyyy,String endMM,String mm,String man1) throws Exception
	{
		System.out.println("Paytest mm = "+mm+man1) ;

		String[] field1 = {"documentNo","realPay","type"},
				 key1 = {"documentNo"} ;
		int[]    length1 = {6,9,1} ;


		TempFile tmp = new TempFile(field1,length1) ; //documentNo,realPay,type
		tmp.setNoOfKey(1) ;				  // documentNo
		tmp.setKey(0,key1) ;

		boolean flag ;

		Mrecord paytest = CFile.opens("paytest@cbranch") ;
		// Records are read through index 2 and the window is checked on the first six characters
		// of payDate.
		paytest.start(2) ;

		String endDate = yyyy+endMM ;
		String startDate ;
		if ( mm.charAt(0) == '1' ) 
			startDate = yyyy+endMM ;
		else
			startDate = yyyy+"01" ;

		System.out.println("start = "+startDate+"      end = "+endDate) ;

		flag = paytest.great(startDate) ;
		
		while( flag && M.cmps(paytest.get("payDate").substring(0,6),startDate)>=0
					&& M.cmps(paytest.get("payDate").substring(0,6),endDate) <=0)
		{
			if ( chkSection2(paytest.get("branch")) )
			{
				boolean f1 = tmp.equal(paytest.get("documentNo")) ;
				if ( !f1 )
				{
					tmp.newRecord() ;
					tmp.initRecord('0') ;
					tmp.set("documentNo",paytest.get("documentNo")) ;
				}

				// realPay is folded across all records of one documentNo; the type comes from the
				// planCode of the latest record.
				tmp.set("type",chkType(paytest.get("planCode"))) ;
				tmp.set("realPay",M.addnum(tmp.get("realPay"),paytest.get("realPay"))) ;

				if ( !f1 )
					tmp.add() ;
				else
					tmp.update() ;
			
				flag = paytest.next() ;
			}
			else
				flag = paytest.next() ;
		}

		flag = tmp.first() ;
		while(flag)
		{
			// Each document counts as one case in the "P" plus type row.
			boolean f1 = tmpV.equal("P"+tmp.get("type")) ;
			if ( !f1 )
			{
				tmpV.newRecord() ;
				tmpV.initRecord('0') ;
				tmpV.set("eType","P") ;
				tmpV.set("type",tmp.get("type")) ;
			}

				tmpV.set("case"+man1,M.inc(tmpV.get("case"+man1))) ;
				tmpV.set("expense"+man1,M.addnum(tmpV.get("expense"+man1),tmp.get("realPay"))) ;

			if ( !f1 )
				tmpV.add() ;
			else
				tmpV.update() ;

			flag = tmp.next() ;
		}

		String[] kuy = {"O","I","P"} ;
		for ( int i = 0 ; i < kuy.length ; i++ )
		{
			if ( !tmpV.equal("P"+kuy[i]) )
			{
				tmpV.newRecord() ;
				tmpV.initRecord('0') ;
				tmpV.set("eType","P") ;
				tmpV.set("type",kuy[i]) ;
				tmpV.add() ;
			}
		}


	}
	


	/**
	 * A sec beginning with '6' accepts every underwriter with no lookup; otherwise the employee
	 * record must exist and its section, passed through MiscFnc.toUnderwrite, must equal sec.
	 */
	boolean chkSection1(String underwritor) throws Exception
	{
		if ( sec.charAt(0) == '6' )
			return true ;

		Mrecord in = CFile.opens("employee@cunderwrite") ;
		if ( in.equal(underwritor) && M.cmps(MiscFnc.toUnderwrite(in.get("section")),sec)==0 )
			return true ;
		else
			return false ;
	}
	


	/**
	 * Same rule as chkSection1, but the lookup is by branch in portbook and compares whichUnderwrt
	 * with sec.
	 */
	boolean chkSection2(String branch) throws Exception
	{
		if ( sec.charAt(0) == '6' )
			return true ;

		Mrecord in = CFile.opens("portbook@cunderwrite") ;
		if ( in.equal(branch) && M.cmps(in.get("whichUnderwrt"),sec)==0 )
			return true ;
		else
			return false ;
	}

	
	
	/**
	 * The PA test runs first, so a plan passing both tests gets "P"; any other plan gets "O".
	 */
	String chkType(String planCode)
	{
		String type = "" ;

		if(  PlanType.isPAPlan(planCode) )
			type = "P" ;
		else if( PlanType.isIndustrialPlan(planCode) )
			type = "I";
		else
			type = "O" ;
		
		return type ;
	}
	
	/**
	 * When characters 4 to 8 of receiveDate are "0000", yymm is its first two characters,
	 * otherwise characters 2 to 4, followed by the first two of appNo: receiveDate "12340000" with
	 * appNo "56..." opens appln1256. Returns "" when appNo is not found; receiveDate needs eight
	 * characters.
	 */
	String chkTypeFromAppln(String receiveDate, String appNo) throws Exception
	{
		String type = "" ;

		String yymm ;
		if ( M.cmps(receiveDate.substring(4,8),"0000")==0 )
			yymm = receiveDate.substring(0,2)+appNo.substring(0,2) ;
		else
			yymm = receiveDate.substring(2,4)+appNo.substring(0,2) ;

		System.out.println("yymm "+yymm+"   appNo = "+appNo) ;
		Mrecord appln = CFile.opens("appln"+yymm+"@cunderwrite") ;
		if ( appln.equal(appNo) )
			type = chkType(appln.get("planCode")) ;

		System.out.println("TypeFromAppln = "+type) ;
		return type ;
	}

	
	/**
	 * Prints each summary row as colon-separated fields.
	 */
	void showTempFile(TempFile tmp)
	{
		boolean flag = tmp.first() ;
		while(flag)
		{
			System.out.println(tmp.get("eType")+":"+tmp.get("type")+":"+tmp.get("case1")+":"+tmp.get("case2")+":"+
							   tmp.get("expense1")+":"+tmp.get("expense2")+":"+tmp.get("income1")+":"+tmp.get("income2")) ;
			flag = tmp.next() ;
		}
	}

	
	int k = 0 ;
	/**
	 * mm "03" with man1 "2" reads months "01" to "03"; man1 "1" reads "03" alone. Type 'I' goes to
	 * incI, 'P' to incP, anything else to incO.
	 */
	void findIncome(String yyyy, String mm, String man1) throws Exception
	{
		String endDate = mm ;
		String startDate ;
		if ( man1.charAt(0) == '1' ) 
			startDate = mm ;
		else
			startDate = "01" ;


		Mrecord inPre = CFile.opens("incomepremium"+yyyy+"@cunderwrite") ;

		for ( boolean flag = inPre.equalGreat(startDate) ; flag && M.cmps(inPre.get("month"),startDate)>=0
														 && M.cmps(inPre.get("month"),endDate) <=0 ;
				flag = inPre.next() )
		{
			System.out.println("month = "+inPre.get("month")+"  yyyy = "+yyyy+" "+inPre.get("type")+" = "+inPre.get("type")+"  premium = "+inPre.get("premium")+"  k = "+k) ;
			if ( inPre.get("type").charAt(0) == 'I' )
				incI[k] = M.addnum(incI[k],inPre.get("premium")) ;
			else if ( inPre.get("type").charAt(0) == 'P' )
				incP[k] = M.addnum(incP[k],inPre.get("premium")) ;
			else 
				incO[k] = M.addnum(incO[k],inPre.get("premium")) ;	
		}
		// k advances once per call even when no month matched, keeping later slots aligned with
		// the call order.
		k++ ;
	}
	
	/**
	 * Four slots per plan type, filled in findIncome's call order and starting at "0".
	 */
	String[] incO = {"0","0","0","0"},
			 incI = {"0","0","0","0"},
			 incP = {"0","0","0","0"} ;

	

}
