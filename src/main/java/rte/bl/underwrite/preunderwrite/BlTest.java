/*
 * Builds, for each sales id that SearchSaleStruct returns and that exists in person@sales, a list
 * of report rows about that seller's applications in nbapplication@cbranch. execute drives the run
 * and calls searchCb once per id. searchCb walks the applications and, for each one, calls
 * checkStatusRegion, searchUserBr, searchNbInsure and searchOwnerBr, plus PlanSpec, to fill one
 * 14-string row. checkStatusRegion passes "H" cases with status N on to getStatusProcess. The
 * methods open and close their own files per call, but they assign the shared fields pc, appln,
 * job and book1, so concurrent calls on one instance would overwrite each other's records.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanSpec;
import insure.TLPlan;

import java.util.ArrayList;
import java.util.List;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.Structure;

public class BlTest implements Task{
	TLPlan pc=null;
	/**
	 * These date fields are set once, when the instance is built: dateBack is 30 days before the
	 * system date, dateBackBack is 180 days before it, and the Sub fields hold their first six
	 * characters.
	 */
	String dateBack=M.nextdate(M.sysdate(),-30);
	String dateBackSub=dateBack.substring(0,6);
	String dateBackBack=M.nextdate(M.sysdate(),-180);
	String dateBackBackSub=dateBackBack.substring(0,6);
	String sysDate=M.sysdate();
	/**
	 * currentDate comes from DateInfo rather than M, and only the integer comparisons in
	 * checkStatusRegion and getStatusProcess read it.
	 */
	String currentDate=DateInfo.sysDate();
	Mrecord nb,rf,appln,book1,job;

	/**
	 * param must be a List whose first element is a String; a ClassCastException from a wrong
	 * shape is caught below.
	 */
	public Result execute(Object param)
	{
		String code="0";
		String process="";
		String text="";

		ArrayList list= new ArrayList();
		Mrecord   cn=null;
		try	{
			// The seller record file stays open across the whole loop and is closed in the finally
			// block on every path.
			cn=Masic.opens("person@sales");
			List pmt=(ArrayList)param;

			Result result=PublicRte.getResult( "blunderwrite",
					"rte.bl.underwrite.preunderwrite.SearchSaleStruct",
					new String((String)pmt.get(0)));

			// A non-zero status from SearchSaleStruct is not an error here; it yields an empty
			// list with status 0.
			if (result.status() == 0) {

				ArrayList pass_saleid=(ArrayList)result.value();

				if(pass_saleid.size()>0) {
					System.out.println("show size SearchSaleStruct >> "+pass_saleid.size());
					for(int i=0;i<pass_saleid.size();i++){
						// Each element of the returned list is a String[] whose first entry is the
						// sales id.
						String salesId=((String[]) pass_saleid.get(i))[0];

						if(cn.equal(salesId)){

							System.out.println("detail > "+cn.get("citizenID"));
							// Each accepted id adds a whole list, so the result is a list of lists
							// of rows; ids missing from person@sales add nothing.
							list.add(searchCb(salesId));

						}
						System.out.println(" show result salesID ="+salesId);
					}
				}
			}
		}
		catch(Exception e){
			// On any exception the rows gathered so far are dropped, and the caller gets "Error"
			// with status -1.
			return new Result("Error",-1);
		}
		finally{
			if(cn!=null) cn.close();
		}

		return new Result(list,0);

	}


	//################################################################


	public ArrayList searchCb(String id){
		ArrayList list= new ArrayList();
		int CdateBackSub=M.ctoi(dateBackSub);
		int CdateBack=M.ctoi(dateBack);
		int cSysDate=M.ctoi(sysDate);
		int CdateBackBack=M.ctoi(dateBackBack);

		// This local nb, not the field of the same name, is the record searchCb reads and closes.
		Mrecord nb=(Mrecord)Masic.opens("nbapplication@cbranch");
		nb.start(2);
		// The start key is the sales id, then "N", then the date 180 days back, on key 2. The loop
		// condition checks only salesID, not the status letter.
		String searchDate = id+"N"+dateBackBack; // search Status N >>> dateBackBack
		System.out.println("key start 2  search date == "+searchDate);
		System.out.println("show date currency =="+dateBackSub);

		// applications of this salesID; both operands are always evaluated
		for(boolean nbTerm=nb.equalGreat(searchDate);nbTerm & id.compareTo(nb.get("salesID"))==0;nbTerm=nb.next()){

			System.out.println("ok loop 1");
			String salesPayDate=nb.get("payDate");
			// payDate and the system date are compared as integers; the first row due today or
			// later ends the scan, and no row after it is read.
			if (M.ctoi(salesPayDate)>= cSysDate) {
				System.out.println("else data == "+salesPayDate);
				break;
			}

System	  .out.println("ok loop 2");

			String tempPolicyNo = nb.get("tempPolicyNo");
			String tempRpNo = nb.get("tempRpNo");
			String payDates = nb.get("payDate");
			String salesId = 	nb.get("salesID");
			String plancode = nb.get("planCode");
			String caseOwnerBranch = nb.get("caseOwnerBranch");
			String yymm = nb.get("yymm");
			String applicationNo =  nb.get("applicationNo");
			String applicationStatus =  nb.get("applicationStatus");
			String policyDate =nb.get("policyDate");
			String policyNo = nb.get("policyNo");
			String approveLocation = nb.get("approveLocation");
			System.out.println("ok loop 3"+applicationStatus+"   "+policyNo+"  "+yymm+"  "+approveLocation);


			// checkStatus
			String result_statusregion[]=checkStatusRegion(policyNo,yymm,approveLocation,applicationStatus,applicationNo,policyDate);

			System.out.println("ok loop 4");
			String result_searchuserbr[]=searchUserBr(yymm,applicationNo);

			// pc keeps the plan of the last row processed after searchCb returns.
			pc = PlanSpec.getPlan(plancode);            /* plan description */
			String miFullDesc = pc.name();

			// The temporary policy number is the lookup key into nbinsured.
			String resultSearchNb[]=searchNbInsure(tempPolicyNo);  // search NBinsure for name

			System.out.println("ok loop 5");

			//branch code
			String _branch = searchOwnerBr (caseOwnerBranch);    // name of the region branch of the case owner branch
			// Row layout: temp policy no, temp RP no, pay date, sales id, title, first name, last
			// name, plan name, region branch name, underwriter name, underwriter phone, two status
			// texts, and a trailing empty string.
			String totalString [] = {tempPolicyNo,tempRpNo,payDates,salesId,resultSearchNb[0],resultSearchNb[1],resultSearchNb[2],miFullDesc,_branch,result_searchuserbr[0],result_searchuserbr[1],result_statusregion[0],result_statusregion[1],""};
			System.out.println("check salesId = "+salesId);
			System.out.println("check tempRpNo = "+tempRpNo);
			System.out.println("check payDates = "+payDates);
			list.add(totalString);
		}



		nb.close();
		return list;
	}



	//#############################################


	String[] checkStatusRegion(String policyNo,String yymm,String approveLocation,String status,String applicationNo,String policyDate){
		System.out.println("ok checkStatusRegion Status >> "+status+" policyNo >>  "+policyNo+" yymm >> "+yymm+" approve  "+approveLocation);

		String policyDate_A="",policyDate_B="",policyDate_C="",policyDate_D="",monthYear="";
		String s0="",s1="",s2="";
		String s_region[]={"","",""};

		// Writing the literal first keeps a null approveLocation from failing this test.
		if("P".equals(approveLocation))	{

			///P status
			System.out.println("  show policy,yymm ,approve , appStatus > "+policyNo+" "+status);
			// This is a string comparison, so only a policyNo that sorts after eight zeros gets
			// the date-based messages.
			if(policyNo.compareTo("00000000")>0) {
				appln=(Mrecord) Masic.opens("appln"+yymm+"@cunderwrite");
				appln.start(1);
				if(appln.equal(policyNo)) {
					System.out.println(" idNo show > "+appln.get("idNo")+" policyDate >> "+appln.get("policyDate")+"");
					// The dates are business days 1 and 7 after the appln record's policyDate;
					// when policyNo is not found, the policyDate argument is used instead.
					policyDate_A=DateInfo.nextWorkDay(appln.get("policyDate"),1,"B");	
					policyDate_B=DateInfo.nextWorkDay(appln.get("policyDate"),7,"B");
				} else{
					policyDate_A=DateInfo.nextWorkDay(policyDate,1,"B");	
					policyDate_B=DateInfo.nextWorkDay(policyDate,7,"B");}
				appln.close();



				// The test uses the policyDate argument, not the appln value, and is true when
				// currentDate is the larger integer.
				if((M.ctoi(this.currentDate)-M.ctoi(policyDate))>0) {
					s0=M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e1\u00c5\u00e9\u00c7 \u00e0\u00c5\u00b7\u00d5\u00e8");
					s1=M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00e0\u00be\u00d7\u00e8\u00cd\u00a2\u00cd\u00c3\u00d1\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e4\u00b4\u00e9\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ");	


					// The second text ends with policyDate_B shown in day/month/year order.
					s1=s1+formatDate(policyDate_B)+M.stou(" \u00e0\u00bb\u00e7\u00b9\u00b5\u00e9\u00b9\u00e4\u00bb");
				} else {
					s0=M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
					s1=M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00e3\u00b9\u00ca\u00d1\u00a7\u00a1\u00d1\u00b4\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9");

				}

				}
			else {
				s0=M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
				s1=M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00e3\u00b9\u00ca\u00d1\u00a7\u00a1\u00d1\u00b4\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9");
			}

			// s2 stays empty on this path.
			s_region=new String[]{s0,s1,s2};
		} else if(approveLocation.equals("H")) {

			// appln is looked up by applicationNo on its default key. Only "H" rows with status N
			// get messages; every other case returns three empty strings.
			appln=(Mrecord) Masic.opens("appln"+yymm+"@cunderwrite");
			if(appln.equal(applicationNo))
				{
				System.out.println(" show idNo now >>  "+appln.get("idNo")+"  1");
				
				policyDate=appln.get("policyDate");
				}
			appln.close();


			if(status.equals("N")){    // status N
				s_region=getStatusProcess(applicationNo,yymm);
				}
           }
		return s_region;
	}


	//******************* search nbinsured
	public String[] searchNbInsure(String idNo){


		Mrecord insure=(Mrecord)Masic.opens("nbinsured@cbranch");
		String name[]={"","",""};                  // 0,1,2
		// When idNo is not found, all three names stay empty.
		if(insure.equal(idNo)){
			name[0]=Prename.getAbb(insure.get("preName"));
			name[1]=insure.get("firstName");
			name[2]=insure.get("lastName");
		}


		insure.close();
		return name;
	}

	String searchOwnerBr(String branch){
		String _branch="";
		Mrecord brFile=(Mrecord)Masic.opens("brafile@commontable");
		Mrecord port=(Mrecord)Masic.opens("portbook@cunderwrite");
		// The branch must exist in both brafile and portbook; otherwise the empty name is
		// returned.
		if(brFile.equal(branch)) {

			if(port.equal(branch)){
				// After switching to key 1, regionCode is read and equal on it moves to the first
				// portbook row of that region.
				port.start(1);

				String regionCode= port.get("regionCode");

				for(boolean st=port.equal(port.get("regionCode"));st && regionCode.compareTo(port.get("regionCode"))== 0;st=port.next()){

					// The first row in the region that is marked 'Y' and whose branch is in
					// brafile supplies the name.
					if(port.get("isRegionBranch").charAt(0)=='Y') {
						if(brFile.equal(port.get("branch"))) {
							_branch = brFile.get("branchName");
							break;
						}
					}
				}
				// Key 0 is restored only on this path, before both files close.
				port.start(0);
				brFile.close();
				port.close();

				return _branch;

			}
		}
		brFile.close();
		port.close();
		return _branch;

	}

//---------------------------------------------------------------------------------------------------------
	//------------------------user under brnAuthority or region------------------------------------------
	//---------------------------------------------------------------------------------------------------------

	String []  searchUserBr(String yymm2 , String applicationNo){

		String firstName="",_tel="";
		Mrecord underw=(Mrecord)Masic.opens("employee@cunderwrite");
		// When M.itis(yymm2,'0') holds, no file is read and both returned strings are empty.
		if(!M.itis(yymm2,'0'))
			{
			Mrecord appln=(Mrecord) Masic.opens("appln"+yymm2+"@cunderwrite");            // application's underwriter, else the first one of its underwriting section
			if(appln.equal(applicationNo)){
				if(underw.equal(appln.get("underwriter"))){   

					firstName= underw.get("firstName");
					// The phone text is a fixed prefix followed by the employee's extension.
					_tel=M.stou("0-0000-0001 \u00b5\u00e8")+underw.get("extendedNo");
				} else{
						//check user under brnAuthority

					underw.start(1);
					// Without a matching underwriter, a section code is built from the
					// application's branch and agent through Structure and MiscFnc.
					String dept=MiscFnc.toSectionCode(Structure.underwriteBySalesB(appln.get("branch"),appln.get("agent")));

					// great(dept+"O") moves to the first employee key above that value, and it
					// counts only if its section equals dept; otherwise the name and phone stay
					// empty.
					if(underw.great(dept+"O") && underw.get("section").compareTo(dept)==0){
						firstName= underw.get("firstName");
						_tel=M.stou("0-0000-0001 \u00b5\u00e8")+underw.get("extendedNo");
					}
					underw.start(0);

				}

			}
			appln.close();

		}
		underw.close();

		String []result={firstName,_tel};

		return result;
	}



	/**
	 * Expects at least eight characters: "ABCDEFGH" becomes "GH/EF/ABCD". Shorter input throws
	 * StringIndexOutOfBoundsException.
	 */
	String formatDate(String time){

		return time.substring(6)+"/"+time.substring(4, 6)+"/"+time.substring(0,4);
	}

	String[] getStatusProcess(String applicationNo,String yymm){

		String yearBook="",dateReceive="";
		String[] result;
		String miaopadday="00000000",process="",fromFile="",tel,_comment="",message="",mmDAta
				= "";
		int countMm=0;
		// The book year is "25" plus the first two characters of yymm; for example, yymm starting
		// 51 gives "2551".
		yearBook="25"+yymm.substring(0,2);
		String miatursend="";

		job=(Mrecord) Masic.opens("job"+yymm+"@cunderwrite");
		// The phone text is the same for every outcome and is returned as element 1.
		tel= M.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1 \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd \u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9 0-0000-0002"); //result[1]
		String arr[]={"","",""};


		// last process of the application
		for(boolean st=job.equalGreat(applicationNo);st&& job.get("applicationNo").equals(applicationNo);st=job.next())
		{
			process=job.get("processNo");
			miatursend=job.get("sendDate");

		}
		job.close();

		// Only process numbers 10 and 11 look at the book file; any other value gets the default
		// message.
		if(process.equals("10")||process.equals("11"))
		{
			// String comparison, so year texts below "2548" take the else branch.
			if(yearBook.compareTo("2548")>=0)
			{
				book1=(Mrecord) Masic.opens("ubook"+yearBook+"@cunderwrite");
				book1.start(1);
				for(boolean wt=book1.equal(applicationNo);wt;wt=book1.next())
				{
					// The scan stops at the first book row for another reference; each matching
					// row replaces message, so the last one decides.
					if(!book1.get("referenceNo").equals(applicationNo)) break;
					String bookType=book1.get("bookType");
					 dateReceive=book1.get("receiveDate");

					// True once today, as an integer, is past the first business day after the
					// last job's send date.
					if((M.ctoi(this.currentDate)- M.ctoi(DateInfo.nextWorkDay(miatursend,1))) >0)
						{
						if(bookType.equals("02"))
						{
							 message=M.stou("\u00e1\u00a8\u00e9\u00a7\u00a2\u00e9\u00cd\u00e0\u00ca\u00b9\u00cd\u00e3\u00cb\u00c1\u00e8\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8");
						 	 // A receiveDate above eight zeros counts as received and switches to
						 	 // the second message.
						 	 if(dateReceive.compareTo(miaopadday)>0)
						 	 {
						    message=M.stou("\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00e0\u00c3\u00d7\u00e8\u00cd\u00a7\u00a2\u00e9\u00cd\u00e0\u00ca\u00b9\u00cd\u00e3\u00cb\u00c1\u00e8\u00b5\u00cd\u00ba\u00a1\u00c5\u00d1\u00ba\u00e1\u00c5\u00e9\u00c7 (\u00a2\u00b3\u00d0\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9)");

						 	 }

						 	 }
						else
						{
						 message=M.stou("\u00e1\u00a8\u00e9\u00a7\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8");
						 if(dateReceive.compareTo(miaopadday)>0)
						 	 {
						    message=M.stou("\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00e0\u00c3\u00d7\u00e8\u00cd\u00a7\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00b5\u00cd\u00ba\u00a1\u00c5\u00d1\u00ba\u00e1\u00c5\u00e9\u00c7 (\u00a2\u00b3\u00d0\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9)");

						 	 }

							}
						}

						else
						{

							 message=M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 ");
							}



				}

				book1.close();
			}
			else
			{
				 message=M.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9\u00e0\u00be\u00d7\u00e8\u00cd\u00a2\u00cd\u00c3\u00d2\u00c2\u00c5\u00d0\u00e0\u00cd\u00d5\u00c2\u00b4");
			}
		}
		else
		{

			message=M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
			}

		// fromFile is always empty here.
		result=new String[]{message,tel,fromFile};
		return result;
		}
		
		
	/**
	 * Closes the records held in the nb and rf fields.
	 */
	void closeFile(){
		nb.close();
		rf.close();
	}
}
