/*
 * Builds a monthly productivity and grading report for a chosen set of employees and returns it
 * together with per-position statistics. result reads a start month, an end month and a vector of
 * employee numbers, and creates one temp record for each listed employee in positions P1 to P4.
 * For each such employee it walks from the end month back to the start month, adding user-service
 * times, new-product scores, extras and leave into that record. A fixed chain of passes then
 * derives averages, productivity, index, grade, star index and star grade per employee, and
 * frequencies, averages and spread per position in tmpG. The order of the passes matters because
 * each reads fields that earlier ones wrote.
 */
package rte.bl.underwrite.newmis;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class RteViewPreScoringIndex extends Mrte {

	/**
	 * Record handles shared by the passes: emp is scanned once, pre is looked up by employee
	 * number plus month, preI holds each position's service flags and grade ranges, and misuser
	 * and misprod are reopened for every month walked.
	 */
	Mrecord pre,emp,mispre,preI,misprod,misuser;
	/**
	 * temp holds one record per employee keyed by employeeID; tmpG holds one record per position
	 * P1 to P4 keyed by position.
	 */
	TempFile temp,tmpG;

	/**
	 * result casts param to Object[] and reads entries 0 to 2, which this check on a three-entry
	 * object array guards.
	 */
	public boolean paramOK(Object param){
		return CheckParam.checkObjectArray(param,3);
	}

	/**
	 * vt and vg collect raw record bytes of temp and tmpG, and vReturn holds both; being fields,
	 * they keep what earlier calls on the same object added.
	 */
	Vector vt = new Vector();
	Vector vg = new Vector();
	Vector vp = new Vector();
	Vector vReturn = new Vector();

	/**
	 * mm is the two-digit month of yyyymm; calScoreExtra compares it with each walked month to
	 * spot the first (latest) month.
	 */
	String mm = "";
	String yyyymm = "";
	String start="";

	/**
	 * The two vectors it returns hold employee rows at index 0 and position rows at index 1.
	 */
	public Object result(Object param) throws Exception {
		// Opened before the other files because calTempFile looks up each employee's position
		// here.
		preI =(Mrecord) CFile.opens("prescoringindex@cumis");

		System.out.println("====== RteViewPreScoringIndex ======");

		Object [] o = (Object[])param;
		start = (String)o[0];
		yyyymm =  (String)o[1];
		vp = (Vector)o[2];
		String employeeNo = "";
		// The first four characters pick the yearly prescoringindex file, and the last two become
		// mm.
		String yyyy = yyyymm.substring(0,4);
		mm = yyyymm.substring(4);

		System.out.println("start : "+start);
		System.out.println("yyyymm "+yyyymm);

		String yyyymm2 = start;
		String position = "";
		String sumExtra = "";
		String empTemp = "";

		emp = (Mrecord) CFile.opens("employee@cunderwrite");
		pre = (Mrecord) CFile.opens("prescoringindex"+yyyy+"@cumis");
		pre.start(1);

		// Every numeric field is zero-filled by initRecord('0') when an employee is added, so the
		// month loop can add into it with M.addnum straight away.
		temp = new TempFile(
			new String[]{"employeeID","name","no","position","serviceTimeForMed",
			"serviceTimeForNmed",
			"serviceTimeForIND","serviceTimeForPA","sumPA","sumIND","sumNmed","sumMed","avgMed","avgNmed","avgIND",
			"sumST","proScore","conScore","consult","sumExtra","amountMonth","productivity","index","grade",
			"indexStar","gradeStar",
			"serviceMed","serviceNmed","serviceIND","countMed","countNmed","countIND"},
			new int[]{7,50,1,2,5,5,5,5,5,5,5,5,5,5,5,5,8,8,3,5,5,5,6,2,6,2,8,8,8,5,5,5});

		temp.setNoOfKey(1);
		temp.setKey(0,new String[]{"employeeID"});

		//position
		tmpG = new TempFile(
			new String[]{"position","freqA","freqA-","freqB+","freqB","freqB-","freqC",
						 "freqStarA","freqStarA-","freqStarB+","freqStarB","freqStarB-","freqStarC","freqSum","freqSumStar",
			"indAvg","proAvg","sumPro","co","sd",
			"x","xsd",
			"gradeA1","gradeA2","gradeB1","gradeB2","gradeB3","gradeC1","gradeC2","gradeC3"},
			new int[]{2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,5,5,5,3,7,7,7,7,7,7,7,7,7,7,7});

		tmpG.setNoOfKey(1);
		tmpG.setKey(0,new String[]{"position"});

		// A single zero-filled record is reused, with only position changed before each add, so P1
		// to P4 all start with zero counters and sums.
		tmpG.newRecord();
		tmpG.initRecord('0');

		for(int i=0;i<4;i++){
			tmpG.set("position","P"+M.itoc(i+1));
			tmpG.add();
		}

		boolean employeeBool = emp.first();
		String en2 = "";
		while(employeeBool){
			employeeNo = emp.get("employeeNo");
			position = emp.get("position");
			System.out.println("employee : "+employeeNo);
			System.out.println("VP size ========= "+vp.size());
			// Only employees in vp are processed, and of those only positions P1 to P4; anyone
			// else gets no temp record.
			if(vp.contains(employeeNo)){

				String no = "";
				if(position.compareTo("P4")==0||position.compareTo("P3")==0||
				position.compareTo("P2")==0||position.compareTo("P1")==0){

					// yyyymm2 is reset to the end month for each employee because the previous
					// employee's walk left it one month before start.
					yyyymm2 = this.yyyymm;

					// no ranks positions in reverse: P4 gets 1 and P1 gets 4.
					if(position.compareTo("P4")==0){
						no = "1";
					}else if(position.compareTo("P3")==0){
						no = "2";
					}else if(position.compareTo("P2")==0){
						no = "3";
					}else if(position.compareTo("P1")==0){
						no = "4";
					}

					boolean bool = temp.equal(no+emp.get("employeeNo"));

					System.out.println("boolean === "+bool);

					// If the employee already has a record, nothing is added and the months are
					// added onto it; the helpers below write to temp's current record, so this
					// step must leave temp on this employee.
					if(!temp.equal(emp.get("employeeNo"))){
						System.out.println("----- NOT EQUAL -----");

						temp.newRecord();
						temp.initRecord('0');
						temp.set("employeeID",emp.get("employeeNo"));
						temp.set("name",emp.get("firstName").trim()+" "+emp.get("lastName").trim());
						temp.set("position",emp.get("position"));
						temp.set("no",no);
						temp.add();
					}
					employeeNo = emp.get("employeeNo");

					// walk back month by month from yyyymm to start
					while(M.cmps(start,yyyymm2)<=0){

						System.out.println("EmployeeNO : "+employeeNo);
						System.out.println("SDate : "+start+"    "+"yyyymm : "+yyyymm);

						//User service
						misuser = (Mrecord) CFile.opens("mispre_uservice"+yyyymm2+"@cunderwrite");
						misuser.start(1);
						System.out.println("lDate : "+yyyymm2);
						//New Product
						misprod = (Mrecord) CFile.opens("mispre_newproduct"+yyyymm2+"@cunderwrite");
						misprod.start(1);
						System.out.println("EDate  >> > > > > : "+yyyymm2);

						// Service times and counts for this month are added before the product
						// scores.
						getTempFileStatUservice(employeeNo);
						// equal places misprod on the employee's first row; the loop then relies
						// on all rows for one employee being adjacent in key order and stops at
						// the first other employee.
						boolean bool1 = misprod.equal(employeeNo);

						while(bool1 && misprod.get("employeeID").compareTo(employeeNo)==0){
							getTempFileProduct(misprod.get("employeeID"));
							bool1 = misprod.next();
						}
						calScoreExtra(emp.get("employeeNo"),yyyymm2);

						// Stepping back one month lets the loop end once yyyymm2 falls before
						// start.
						yyyymm2 = DateInfo.previousMonth(yyyymm2);
					}
				}
			}
			employeeBool = emp.next();
		}
		// The passes run in this order because each depends on earlier ones: calTempFile fills
		// sumST and the grade ranges, productivity feeds proAvg and index, grades feed the
		// frequency counts, and indAvg and sd feed calXSD.
		calTempFile();
		System.out.println("count :"+mm);
		calProductivity();
		calProAvg();
		calIndex();
		calGrade();
		calIndexStar();
		calGradeStar();
		sumFreq();
		sumFreqStar();
		calSD();
		calIndAvg(temp);
		calXSD();

		boolean b = temp.first();
		while(b){
			System.out.println("temp size === "+temp.fileSize());
			System.out.println("temp employee === "+temp.get("employeeID"));
			System.out.println("temp position === "+temp.get("position"));
			// Each employee row goes out as the raw bytes of its fixed-width record.
			vt.add(temp.tempRecord().getBytes());
			b = temp.next();
		}

		System.out.println("tmpG size ==="+tmpG.fileSize());
		boolean b2 = tmpG.first();
		while(b2){
			System.out.println("tmpG size === "+tmpG.fileSize());
			vg.add(tmpG.tempRecord().getBytes());
			b2 = tmpG.next();
		}
		vReturn.add(vt);
		vReturn.add(vg);
		return vReturn;
	}

	/**
	 * Adds the current misprod row's score and conscore into proScore and conScore; it reads the
	 * employee number from misprod rather than the parameter, and skips the row if temp has no
	 * such employee.
	 */
	public void getTempFileProduct(String emp){
		System.out.println("=== getTempFile ===");
		if(temp.equal(misprod.get("employeeID"))){
			System.out.println("Before : proScore "+misprod.get("score"));
			temp.set("proScore",M.addnum(temp.get("proScore"),misprod.get("score")));
			temp.set("conScore",M.addnum(temp.get("conScore"),misprod.get("conscore")));
			temp.update();
		}
		System.out.println("employeeID : "+temp.get("employeeID"));
		System.out.println("proScore : "+temp.get("proScore"));
	}

	public void getTempFileStatUservice(String emp){
		System.out.println("=== getTempFileStatUservice ===");
		boolean b1 = misuser.equalGreat(emp);
		while(b1 && misuser.get("employeeID").compareTo(emp)==0){

			if(misuser.get("policyType").compareTo("I")==0){
				temp.set("serviceIND",M.addnum(temp.get("serviceIND"),misuser.get("serviceTime")));
				temp.set("countIND",M.addnum(temp.get("countIND"),misuser.get("count")));
			}else if(misuser.get("policyType").compareTo("N")==0){
				temp.set("serviceNmed",M.addnum(temp.get("serviceNmed"),misuser.get("serviceTime")));
				temp.set("countNmed",M.addnum(temp.get("countNmed"),misuser.get("count")));
			}else if(misuser.get("policyType").compareTo("M")==0){
				temp.set("serviceMed",M.addnum(temp.get("serviceMed"),misuser.get("serviceTime")));
				temp.set("countMed",M.addnum(temp.get("countMed"),misuser.get("count")));
			}
			temp.update();

			System.out.println("serviceIND : "+temp.get("serviceIND"));
			System.out.println("serviceMed : "+temp.get("serviceMed"));
			System.out.println("serviceNmed : "+temp.get("serviceNmed"));
			System.out.println("countIND : "+temp.get("countIND"));
			System.out.println("countMed : "+temp.get("countMed"));
			System.out.println("countNmed : "+temp.get("countNmed"));
			b1=misuser.next();
		}
	}

	/**
	 * Routes the current mispre row by plan and medical flag, adding serviceTime2 into one
	 * service-time field and one to a counter. An industrial plan feeds serviceTimeForIND and
	 * sumPA, a PA plan feeds serviceTimeForPA and sumIND, medical N or A feeds the Nmed pair, and
	 * anything else feeds the Med pair. The plan checks come first, so an industrial or PA plan
	 * never reaches the medical flag.
	 */
	public void getTempFileStat(String emp){
		System.out.println("=== getTempFileStat ===");

		if(PlanType.isIndustrialPlan(mispre.get("planCode"))){
			System.out.println("planCodeIND >>>>> : "+mispre.get("planCode"));

			System.out.println("serviceTime >>>>> : "+mispre.get("serviceTime2"));

			temp.set("serviceTimeForIND",M.addnum(temp.get("serviceTimeForIND"),mispre.get("serviceTime2")));
			temp.set("sumPA",M.addnum(temp.get("sumPA"),"1"));
		}else if(PlanType.isPAPlan(mispre.get("planCode"))){
			System.out.println("planCodePA >>>>> : "+mispre.get("planCode"));
			System.out.println("serviceTime >>>>> : "+mispre.get("serviceTime2"));
			temp.set("serviceTimeForPA",M.addnum(temp.get("serviceTimeForPA"),mispre.get("serviceTime2")));
			temp.set("sumIND",M.addnum(temp.get("sumIND"),"1"));
		}else if(mispre.get("medical").compareTo("N")==0||mispre.get("medical").compareTo("A")==0){
			System.out.println("NNNNmedical >>>>> : "+mispre.get("medical"));
			System.out.println("serviceTime >>>>> : "+mispre.get("serviceTime2"));
			temp.set("serviceTimeForNmed",M.addnum(temp.get("serviceTimeForNmed"),mispre.get("serviceTime2")));
			temp.set("sumNmed",M.addnum(temp.get("sumNmed"),"1"));
		}else{
			System.out.println("medical >>>>> : "+mispre.get("medical"));
			System.out.println("serviceTime >>>>> : "+mispre.get("serviceTime2"));
			temp.set("serviceTimeForMed",M.addnum(temp.get("serviceTimeForMed"),mispre.get("serviceTime2")));
			temp.set("sumMed",M.addnum(temp.get("sumMed"),"1"));
		}
		temp.update();

		System.out.println("employeeID : "+temp.get("employeeID"));
		System.out.println("position : "+temp.get("position"));
		System.out.println("serviceTimeForIND : "+temp.get("serviceTimeForIND"));
		System.out.println("serviceTimeForPA : "+temp.get("serviceTimeForPA"));
		System.out.println("serviceTimeForNmed : "+temp.get("serviceTimeForNmed"));
		System.out.println("serviceTimeForMed : "+temp.get("serviceTimeForMed"));
		System.out.println("sumPA : "+temp.get("sumPA"));
		System.out.println("sumIND : "+temp.get("sumIND"));
		System.out.println("sumNmed : "+temp.get("sumNmed"));
		System.out.println("sumMed : "+temp.get("sumMed"));
		System.out.println("-----------------------------------------------");
	}

	/**
	 * Exceptions are caught around the whole loop, so the first error prints a message and leaves
	 * the remaining employees without averages, sumST or grade ranges.
	 */
	public void calTempFile(){
		try{
			boolean b = temp.first();
			System.out.println("=== calTempFile ===");
			while(b){

				String position = "";
				String avgMed = "0";
				String avgNmed = "0";
				String avgIND = "0";

				System.out.println(" === employee === "+temp.get("employeeID"));
				System.out.println(" === serviceMed === "+temp.get("serviceMed"));
				System.out.println(" === serviceNmed === "+temp.get("serviceNmed"));
				System.out.println(" === serviceIND === "+temp.get("serviceIND"));

				System.out.println("countMed : "+temp.get("countMed"));
				System.out.println("countNmed : "+temp.get("countNmed"));
				System.out.println("countIND : "+temp.get("countIND"));

				// Each average is total service time over count, to one decimal; for example
				// serviceMed 24 and countMed 4 give 6.0.
				avgMed = M.divide(temp.get("serviceMed"),temp.get("countMed"),1);
				avgNmed = M.divide(temp.get("serviceNmed"),temp.get("countNmed"),1);
				avgIND = M.divide(temp.get("serviceIND"),temp.get("countIND"),1);

				System.out.println("AvgMed > > > : "+avgMed);
				System.out.println("AvgNmed > > >: "+avgNmed);
				System.out.println("AvgIND > > > : "+avgIND);

				System.out.println("=========="+temp.get("position"));
				if(avgMed.trim().length()<=0){
					avgMed = "0";
					temp.set("avgMed","0");
				}else if(avgNmed.trim().length()<=0){
					avgNmed = "0";
					temp.set("avgNmed","0");
				}else if(avgIND.trim().length()<=0){
					avgIND = "0";
					temp.set("avgIND","0");
				}

				System.out.println("=========="+temp.get("position"));

				// preI's serviceTime is read as three Y/N flags for Med, Nmed and IND in that
				// order; a flag other than Y zeroes that average, so "YNY" keeps avgMed and avgIND
				// and sets avgNmed to 0.
				if(preI.equal(temp.get("position"))) {
					System.out.println("=========="+temp.get("position"));

					if(preI.get("serviceTime").substring(0,1).compareTo("Y")==0) {
							temp.set("avgMed",avgMed);
					}else{
						temp.set("avgMed","0");
					}
					if(preI.get("serviceTime").substring(1,2).compareTo("Y")==0) {
						temp.set("avgNmed",avgNmed);
					}else{
						temp.set("avgNmed","0");
					}
					if(preI.get("serviceTime").substring(2,3).compareTo("Y")==0) {
						temp.set("avgIND",avgIND);
					}else{
						temp.set("avgIND","0");
					}
				}
				temp.update();

				System.out.println("AvgMed : "+temp.get("avgMed"));
				System.out.println("AvgNmed : "+temp.get("avgNmed"));
				System.out.println("AvgIND : "+temp.get("avgIND"));
				position = temp.get("position");
				System.out.println("position : "+position);
				// sumST and getGrade both read preI's current record, so they run only after this
				// lookup succeeds.
				if(preI.equal(temp.get("position"))) {
					sumST(position,preI.get("serviceTime"));
					getGrade();
					System.out.println("**********************************************************");
				}
				b = temp.next();
			}
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
	}

	/**
	 * Adds one month's extras and leave for one employee into temp's current record, which the
	 * month loop has left on that employee.
	 */
	public void calScoreExtra(String employeeNo,String yyyymm2){
		String amountMonth = "";
		System.out.println("===== calScoreExtra ===== "+yyyymm2);

		String mm2 = yyyymm2.substring(4);
		String sumExtra = temp.get("sumExtra");

		// In the first, latest month amountMonth starts from mm itself, so month 03 counts as 3
		// months; later months carry on from the stored value.
		if(mm2.compareTo(mm)==0){
			amountMonth = mm;
		}else{
			amountMonth = temp.get("amountMonth");
		}

		System.out.println("mmmmmmmmmmmmmm "+mm+"  "+employeeNo+" "+mm2);

		// pre is keyed by employee number plus the two-digit month, and the year is fixed by the
		// file that result opened.
		if(pre.equal(employeeNo+mm2)){
			System.out.println("employeeID ====="+employeeNo);
			System.out.println("Extra 1 "+pre.get("extra1"));

			sumExtra = M.addnum(sumExtra,pre.get("extra1"));
			sumExtra = M.addnum(sumExtra,pre.get("extra2"));
			sumExtra = M.addnum(sumExtra,pre.get("extra3"));
			sumExtra = M.addnum(sumExtra,pre.get("extra4"));

			// Leave code 1 removes half a month and code 2 a whole month; for example mm 03 with
			// code 1 in one month leaves amountMonth at 2.5.
			if(pre.get("leave").compareTo("1")==0){
				amountMonth = M.subnum(amountMonth,"0.5");
			}
			else if(pre.get("leave").compareTo("2")==0){
				amountMonth = M.subnum(amountMonth,"1");
			}

			temp.set("sumExtra",sumExtra);
			System.out.println("sumExtra : "+temp.get("sumExtra"));
		}

		// If no month matched mm and nothing was stored, amountMonth stays empty here and is
		// written as "0".
		if(amountMonth.compareTo("")==0){
			temp.set("amountMonth","0");
		}else{
			temp.set("amountMonth",amountMonth);
		}
		System.out.println("amountMonth : "+temp.get("amountMonth"));
		temp.update();
	}

	/**
	 * Productivity is consult-weighted conScore plus sumExtra plus proScore, divided by
	 * amountMonth and rounded to whole numbers.
	 */
	public void calProductivity(){
		try{
			Mrecord re = (Mrecord) Masic.opens("remarkextra@cumis");

			boolean hasConsult = false;
			String YYYY = yyyymm.substring(0,4);

			System.out.println("yyyyyyyyyyyyyyyyyyyyyyyy "+YYYY);

			System.out.println("boolean : "+hasConsult);
			boolean b = temp.first();
			while(b){

				// The lookup is by year only, so every employee gets the same consult value; once
				// a nonzero consult is seen, hasConsult stays true for the rest of the loop.
				boolean b1 = re.equal(YYYY);

				if(b1){
					temp.set("consult",re.get("consult").trim());
					temp.update();

					if(re.get("consult").trim().compareTo("")!=0&&re.get("consult").trim().compareTo("0")!=0){
						hasConsult = true;
					}
				}

				System.out.println("=== calProductivity ===");
				System.out.println("employeeID === "+temp.get("employeeID"));
				System.out.println("consult === "+temp.get("consult"));
				System.out.println("conScore === "+temp.get("conScore"));
				System.out.println("proScore === "+temp.get("proScore"));
				System.out.println("sumExtra === "+temp.get("sumExtra"));
				System.out.println("amountMonth === "+temp.get("amountMonth"));

				String co = "0";
				String pro = "0";

				if(hasConsult){
					// co is consult percent of conScore; for example consult 20 and conScore 50
					// give 10, and with sumExtra 5 and proScore 85 pro is 100.
					co = M.multiply(temp.get("consult"),temp.get("conScore"),0);
					co = M.divide(co,"100",0);

					System.out.println("pppppppppppppppp"+co);
					if(M.cmps(co,temp.get("sumExtra"))>0){
						pro = M.addnum(co,temp.get("sumExtra"));
						pro = M.addnum(pro,temp.get("proScore"));

						System.out.println("UNW + co "+pro);
					}else{
						pro = M.addnum(temp.get("sumExtra"),co);
						pro = M.addnum(pro,temp.get("proScore"));

						System.out.println("UNW + co "+pro);
					}
					// When amountMonth tests as all '0' by M.itis, productivity is set to 0
					// instead of dividing; otherwise pro 100 over 2.5 months gives 40.
					if(M.itis(temp.get("amountMonth"),'0')){
						temp.set("productivity","0");
					}else{
						pro = M.divide(pro,temp.get("amountMonth"),0);
						temp.set("productivity",pro);
					}
				}else{
					// Both branches produce the same sum of proScore and sumExtra; only the
					// operand order differs.
					if(M.cmps(temp.get("proScore"),temp.get("sumExtra"))>0){
						pro = M.addnum(temp.get("proScore"),temp.get("sumExtra"));
					}else{
						pro = M.addnum(temp.get("sumExtra"),temp.get("proScore"));
					}if(M.itis(temp.get("amountMonth"),'0')){
						temp.set("productivity","0");
					}else{
						pro = M.divide(pro,temp.get("amountMonth"),0);
						temp.set("productivity",pro);
					}
				}temp.update();
				System.out.println("productivity : "+temp.get("productivity"));
				b = temp.next();
			}
		}catch(Exception e){System.out.println("ERROR : "+e.getMessage());}
	}

	/**
	 * index is productivity over sumST, rounded to whole numbers: productivity 40 with sumST 8
	 * gives 5, and a zero sumST gives an index of 0.
	 */
	public void calIndex(){
		try{
			boolean b = temp.first();
			while(b){
				System.out.println("=== calIndex ===");
				String index = "0";
				System.out.println("employee ::: "+temp.get("employeeID"));
				System.out.println("productivity : "+temp.get("productivity"));
				System.out.println("sumST : "+temp.get("sumST"));

				if(M.itis(temp.get("sumST"),'0')){
					temp.set("index","0");
				}else{
					index = M.divide(temp.get("productivity"),temp.get("sumST"),0);
					temp.set("index",index);// index = productivity / sumST
				}
				temp.update();

				System.out.println(" index : "+temp.get("index"));

				b = temp.next();
			}
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
	}

	/**
	 * Grade ranges are "low-high" strings copied into tmpG by getGrade. index is tested against
	 * the lower bounds from gradeA1 down to gradeB3, and anything below gradeB3 gets C. With
	 * gradeA1 "90-100" and gradeA2 "80-89", an index of 85 gets A-.
	 */
	public void calGrade(){
		try{
			boolean b = temp.first();
			while(b){
				System.out.println("=== calGrade === ");

				String grade = "";
				String position = temp.get("position");
				String index = temp.get("index");

				System.out.println("employeeID > > > > > "+temp.get("employeeID"));
				System.out.println("position > > > > "+position);
				System.out.println("index > > > > > "+index);

				if(tmpG.equal(position)){
					String[] gradeA1 = tmpG.get("gradeA1").split("-");
					String[] gradeA2 = tmpG.get("gradeA2").split("-");
					String[] gradeB1 = tmpG.get("gradeB1").split("-");
					String[] gradeB2 = tmpG.get("gradeB2").split("-");
					String[] gradeB3 = tmpG.get("gradeB3").split("-");
					String[] gradeC1 = tmpG.get("gradeC1").split("-");

					if(M.cmps(index,gradeA1[0])>=0){
						grade = "A";
					}else if (M.cmps(index,gradeA2[0])>=0){
						grade = "A-";
					}else if (M.cmps(index,gradeB1[0])>=0){
						grade = "B+";
					}else if (M.cmps(index,gradeB2[0])>=0){
						grade = "B";
					}else if (M.cmps(index,gradeB3[0])>=0){
						grade = "B-";
					}else if (M.cmps(index,gradeC1[1])<=0){
						grade = "C";
					}else{
						grade = "C";
					}
				}
				// If the position has no tmpG record, grade stays empty and is written as such.
				temp.set("grade",grade);
				temp.update();
				System.out.println("grade : "+temp.get("grade"));
				b = temp.next();
			}
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
	}

	/**
	 * Applies the same thresholds as calGrade to indexStar instead of index, so both grades rely
	 * on the ranges that getGrade copied.
	 */
	public void calGradeStar(){
		try{
			boolean b = temp.first();
			while(b){
				System.out.println("=== calGradeStar === ");

				String gradeStar = "";
				String position = temp.get("position");
				String IndexStar = temp.get("indexStar");

				System.out.println("employeeID === "+temp.get("employeeID"));
				System.out.println("position ==== "+temp.get("position"));
				System.out.println("indexStar === "+temp.get("indexStar"));

				if(tmpG.equal(position)){
					String[] gradeA1 = tmpG.get("gradeA1").split("-");
					String[] gradeA2 = tmpG.get("gradeA2").split("-");
					String[] gradeB1 = tmpG.get("gradeB1").split("-");
					String[] gradeB2 = tmpG.get("gradeB2").split("-");
					String[] gradeB3 = tmpG.get("gradeB3").split("-");
					String[] gradeC1 = tmpG.get("gradeC1").split("-");

					if(M.cmps(IndexStar,gradeA1[0])>=0){
							gradeStar = "A";
					}else if (M.cmps(IndexStar,gradeA2[0])>=0){
							gradeStar = "A-";
					}else if (M.cmps(IndexStar,gradeB1[0])>=0){
							gradeStar = "B+";
					}else if (M.cmps(IndexStar,gradeB2[0])>=0){
							gradeStar = "B";
					}else if (M.cmps(IndexStar,gradeB3[0])>=0){
							gradeStar = "B-";
					}else if (M.cmps(IndexStar,gradeC1[1])<=0){
							gradeStar = "C";
					}else{
						gradeStar = "C";
					}
				}
				temp.set("gradeStar",gradeStar);
				temp.update();
				b = temp.next();
			}
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
	}

	/**
	 * For each employee, adds productivity into the position's sumPro and increments co, then sets
	 * proAvg from averageindex. Its key is the end month plus position.
	 */
	public void calProAvg(){
		try{
			boolean b = temp.first();
			String adjust = "0";
			String auto = "0";
			String proAvg = "0";
			int i = 1;
			Mrecord ave = (Mrecord) Masic.opens("averageindex@cumis");

			while(b){
				if(tmpG.equal(temp.get("position"))){
					System.out.println("=== calProAvg ==");
					System.out.println("employeeID >>> > > > "+temp.get("employeeID"));
					System.out.println("position >>> > > > "+temp.get("position"));
					System.out.println("productivity >>> > > > "+temp.get("productivity"));
					System.out.println("sumPro >>> > > > "+tmpG.get("sumPro"));
					System.out.println("co >>> > > > "+tmpG.get("co"));

					tmpG.set("sumPro",M.addnum(tmpG.get("sumPro"),temp.get("productivity")));
					tmpG.set("co",M.inc(tmpG.get("co")));
					tmpG.update();

					boolean bool1 = ave.equal(yyyymm+temp.get("position"));

					// When no averageindex row is found, adjust and auto keep the values from the
					// previous employee; both start at "0".
					if(bool1){
						adjust = ave.get("adjust");
						auto = ave.get("auto");
					}
					// An auto value of "0" takes the fixed adjust value as proAvg; any other value
					// recomputes proAvg as sumPro over co for every position from the sums
					// gathered so far.
					if(auto.compareTo("0")==0){
						System.out.println("autooooooooooooooooooooooo");
						tmpG.set("proAvg",adjust);
						tmpG.update();
					}else{
						System.out.println("adjustttttttttttttttttttttt");
						// Walking tmpG moves its cursor, so the next employee's equal call
						// repositions it before adding to sumPro.
						boolean bool = tmpG.first();
						while(bool){
							tmpG.set("proAvg",M.divide(tmpG.get("sumPro"),tmpG.get("co"),0));
							tmpG.update();
							System.out.println("proAvg >>> > > > "+tmpG.get("proAvg"));
							bool = tmpG.next();
						}
					}
				}
				b = temp.next();
			}
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
	}

	/**
	 * No exception handling here, so a failure in M.divide or M.multiply propagates out of result.
	 */
	public void calIndexStar(){
		boolean b = temp.first();

		while(b){
			System.out.println("=== calIndexStar ===");
			System.out.println("employeeID > > > "+temp.get("employeeID"));
			System.out.println("index >>> > > > "+temp.get("index"));
			System.out.println("productivity >>> > > > "+temp.get("productivity"));
			System.out.println("proAvg >>> > > > "+tmpG.get("proAvg"));

			// The equal call only positions tmpG on the employee's position so the proAvg read
			// below belongs to that position; if it fails, tmpG stays on its previous record.
			if(tmpG.equal(temp.get("position"))){

			}
			// indexStar scales index by productivity over the position average: index 5,
			// productivity 40 and proAvg 50 give a ratio of 0.8 and an indexStar of 4.
			String s = M.divide(temp.get("productivity"),tmpG.get("proAvg"),10);
			temp.set("indexStar",M.multiply(temp.get("index"),s,0));
			temp.update();
			System.out.println("indexStar : "+temp.get("indexStar"));
			b = temp.next();
		}
	}

	public void sumFreq(){
		boolean b;
		System.out.println("=== sumFreq ===");
		b = temp.first();
		while(b){
			if(tmpG.equal(temp.get("position"))){
				// The field name is built from the grade, so grade B+ counts into freqB+ and C
				// into freqC, while freqSum counts every graded employee of the position.
				tmpG.set("freq"+temp.get("grade").trim(),M.inc(tmpG.get("freq"+temp.get("grade").trim())));
				tmpG.set("freqSum",M.inc(tmpG.get("freqSum")));
				tmpG.update();
			}
			b = temp.next();
		}
	}

	public void sumFreqStar(){
		boolean b;
		System.out.println("=== sumFreqStar===");
		b = temp.first();
		while(b){
			if(tmpG.equal(temp.get("position"))){
				// Same counting as sumFreq, but with the star grade into the freqStar fields and
				// freqSumStar.
				tmpG.set("freqStar"+temp.get("gradeStar").trim(),M.inc(tmpG.get("freqStar"+temp.get("gradeStar").trim())));
				tmpG.set("freqSumStar",M.inc(tmpG.get("freqSumStar")));
				tmpG.update();
			}
			b = temp.next();
		}
	}

	/**
	 * The parameter shadows the field temp; result passes the same file, so this averages
	 * indexStar per position over all employees.
	 */
	public void calIndAvg(TempFile temp){
		System.out.println("=== calIndAvg ===");
		String[] indAvg = {"0","0","0","0"};
		// index 0..3 holds P1..P4
		int[] co = {0,0,0,0};
		boolean b = temp.first();
		while(b){
			if(temp.get("position").compareTo("P4")==0){
				indAvg[3] = M.addnum(indAvg[3],temp.get("indexStar"));
				co[3]++;
			}else if(temp.get("position").compareTo("P3")==0){
				indAvg[2] = M.addnum(indAvg[2],temp.get("indexStar"));
				co[2]++;
			}else if(temp.get("position").compareTo("P2")==0){
				indAvg[1] = M.addnum(indAvg[1],temp.get("indexStar"));
				co[1]++;
			}else if(temp.get("position").compareTo("P1")==0){
				indAvg[0] = M.addnum(indAvg[0],temp.get("indexStar"));
				co[0]++;
			}
			b = temp.next();
		}

		// A position with no employees gets indAvg 0 instead of a division by zero.
		for(int i=0;i<co.length;i++){
			if(tmpG.equal("P"+M.itoc(i+1))){
				if(co[i]==0){
					tmpG.set("indAvg","0");
					tmpG.update();
				}else{
					tmpG.set("indAvg",M.divide(indAvg[i],M.itoc(co[i]),0));
					tmpG.update();
				}
			}
		}
	}

	/**
	 * sumST is the sum of the averages whose flag is Y; with "YNY", avgMed 6 and avgIND 2 it is 8.
	 */
	public void sumST(String position,String serviceTime){
		System.out.println("=== sumST === ");
		String p4 = "0";
		String p3 = "0";
		String p2 = "0";
		String sumSet = "0";

		System.out.println("serivceTime : "+serviceTime);
		System.out.println("med --- "+temp.get("avgMed"));
		System.out.println("Nmed --- "+temp.get("avgNmed"));
		System.out.println("IND --- "+temp.get("avgIND"));

		// The three ifs are independent, so every Y flag adds its average; serviceTime needs at
		// least three characters.
		if(serviceTime.substring(0,1).compareTo("Y")==0){
			sumSet = M.addnum(sumSet,temp.get("avgMed"));
		}if(serviceTime.substring(1,2).compareTo("Y")==0){
			sumSet = M.addnum(sumSet,temp.get("avgNmed"));
		}if(serviceTime.substring(2,3).compareTo("Y")==0){
			sumSet = M.addnum(sumSet,temp.get("avgIND"));
		}

		temp.set("sumST",sumSet);
		System.out.println("sumST : "+temp.get("sumST"));
		temp.update();
	}

	/**
	 * Copies all eight grade range strings from preI's current record into the employee's position
	 * in tmpG; employees sharing a position overwrite it with the same values.
	 */
	public void getGrade(){
		System.out.println(" === getGrade ===");
		if(tmpG.equal(temp.get("position"))){
			// copy the grade ranges of this position
			tmpG.set("gradeA1",preI.get("gradeA1"));
			tmpG.set("gradeA2",preI.get("gradeA2"));
			tmpG.set("gradeB1",preI.get("gradeB1"));
			tmpG.set("gradeB2",preI.get("gradeB2"));
			tmpG.set("gradeB3",preI.get("gradeB3"));
			tmpG.set("gradeC1",preI.get("gradeC1"));
			tmpG.set("gradeC2",preI.get("gradeC2"));
			tmpG.set("gradeC3",preI.get("gradeC3"));
			tmpG.update();
		}
	}

	/**
	 * Computes the sample standard deviation of indexStar for each position and stores it in tmpG
	 * as a whole number.
	 */
	public void calSD(){
		System.out.println("========= calSD ==========");
		String position = "";
		String[] s = {"0","0","0","0"};
		int[] co = {0,0,0,0};
		String[] av = {"0","0","0","0"};

		boolean b = temp.first();
		while(b){
			position = temp.get("position");
			if(temp.get("position").compareTo("P4")==0){
				String indAvgStar3 = temp.get("indexStar");
				s[3] = M.addnum(s[3],indAvgStar3);
				co[3]++;
			}else if(temp.get("position").compareTo("P3")==0){
				String indAvgStar2 = temp.get("indexStar");
				s[2] = M.addnum(s[2],indAvgStar2);
				co[2]++;
			}else if(temp.get("position").compareTo("P2")==0){
				String indAvgStar1 = temp.get("indexStar");
				s[1] = M.addnum(s[1],indAvgStar1);
				co[1]++;
			}else if(temp.get("position").compareTo("P1")==0){
				String indAvgStar0 = temp.get("indexStar");
				s[0] = M.addnum(s[0],indAvgStar0);
				co[0]++;
			}
			b = temp.next();

		}

		System.out.println("s[3] : "+s[3]);
		System.out.println("co[3] : "+co[3]);
		System.out.println("s[2] : "+s[2]);
		System.out.println("s[1] : "+s[1]);
		System.out.println("s[0] : "+s[0]);

		// For indexStar values 4, 6 and 8 the mean is 6, the squared deviations sum to 8, and the
		// division by count minus one gives 4.
		av[3] = M.divide(s[3],M.itoc(co[3]),0);
		av[2] = M.divide(s[2],M.itoc(co[2]),0);
		av[1] = M.divide(s[1],M.itoc(co[1]),0);
		av[0] = M.divide(s[0],M.itoc(co[0]),0);

		System.out.println("av[3] : "+av[3]);
		System.out.println("av[2] : "+av[2]);
		System.out.println("av[1] : "+av[1]);
		System.out.println("av[0] : "+av[0]);

		String[] tt = {"0","0","0","0"};

		boolean bol = temp.first();
		while(bol){
			if(temp.get("position").compareTo("P4")==0){
				// The difference from the mean is squared as a double and added back as a decimal
				// string.
				double  squared = Math.pow(Double.parseDouble(M.subnum(temp.get("indexStar"),av[3])),2);
				tt[3] = M.addnum(tt[3],Double.toString(squared));
			}else if(temp.get("position").compareTo("P3")==0){
				String index = temp.get("indexStar");
				String xBar = M.subnum(index,av[2]);
				String sixma = Double.toString(Math.pow(Double.parseDouble(xBar),2));
				tt[2] = M.addnum(tt[2],sixma);
				System.out.println("index  : "+index);
				System.out.println("x bar  : "+av[2]);
				System.out.println("x - x bar : "+xBar);
				System.out.println("multiply  : "+sixma);
				System.out.println("sixma : "+tt[2]);
			}else if(temp.get("position").compareTo("P2")==0){
				double  squared = Math.pow(Double.parseDouble(M.subnum(temp.get("indexStar"),av[1])),2);
				tt[1] = M.addnum(tt[1],Double.toString(squared));
			}else if(temp.get("position").compareTo("P1")==0){
				double  squared = Math.pow(Double.parseDouble(M.subnum(temp.get("indexStar"),av[0])),2);
				tt[0] = M.addnum(tt[0],Double.toString(squared));
			}
			bol = temp.next();
		}

		String sd = "";
		int k = 0;
		int z = 0;
		boolean bo = false;

		for(int i=0;i<tt.length;i++){
			if(tmpG.equal("P"+M.itoc(i+1))){
				System.out.println("============================= "+tt[i]);
				System.out.println("============================= "+co[i]);
				sd = M.divide(tt[i],M.subnum(M.itoc(co[i]),"1"),0);
				System.out.println("============================= "+sd);
				// The square root of 4 is "2.0" as a double string; cutting at the '.' keeps "2",
				// so the fraction is truncated, not rounded.
				sd = Double.toString(Math.sqrt(Double.parseDouble(sd)));
				System.out.println("s2 ========= "+sd);
				// keep only the integer part
				z = sd.indexOf('.');
				sd = sd.substring(0,z+1);
				sd = sd.substring(0,sd.indexOf('.'));
				System.out.println("z ========= "+z);
				System.out.println("sd ========= "+sd);
				tmpG.set("sd",sd);
				tmpG.update();

				System.out.println("tt[i] >>>>>"+tt[i]);
				System.out.println("co [i] "+co[i]);
				System.out.println("sd >>>>>"+tmpG.get("sd"));
			}
		}

	}

	/**
	 * For each position, x is indAvg minus sd and xsd is indAvg plus sd; the inner loop writes the
	 * same two values four times, so the result equals a single pass.
	 */
	public void calXSD(){
		System.out.println("===== calXSD =====");
		String[] x = {"0","0","0","0"};

		boolean b = tmpG.first();
		while(b){
			for(int i=0;i<x.length;i++){
				System.out.println("indAvg > > > "+tmpG.get("indAvg"));
				System.out.println("sd > > > "+tmpG.get("sd"));

				tmpG.set("x",M.subnum(tmpG.get("indAvg"),tmpG.get("sd")));
				tmpG.set("xsd",M.addnum(tmpG.get("indAvg"),tmpG.get("sd")));
				tmpG.update();

				System.out.println("x > > > "+tmpG.get("x"));
				System.out.println("xsd > > > "+tmpG.get("xsd"));
			}
			b = tmpG.next();
		}
	}

}
