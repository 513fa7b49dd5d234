/*
 * Counts policies by age band and status into a temporary table, then adds subtotal rows and a
 * grand-total row and hands the table to RteRpt. makeReport opens the policy and person files, and
 * setTemp seeds zeroed rows keyed "0" to "17". startCreateFile then walks two policy-number
 * ranges, resolving each policy's person through the name record to get an age. getRate or
 * getRate1 picks the row key, and getFill picks the status column. getFill reads the shared
 * curmast field, so curmast must point at the record being counted before it is called.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RtePolicyStatusByAge implements UnwRpt{
	/**
	 * Record handles opened in makeReport; curmast is never opened itself but refers to ordmast or
	 * indmast during the scan so getFill can read that record's due date.
	 */
	Mrecord ordmast,indmast,name,person,curmast;
	TempMasicFile temp;
	/**
	 * Used only by getFill, against each due date plus 60 days; startCreateFile takes its own
	 * local copy for the age calculation.
	 */
	String sysDate = DateInfo.sysDate();
	@Override
	public void makeReport(String[] args) throws Exception {
			String appserv = args[0];
			String filename = args[1];

			// These files must be open before startCreateFile runs, because it reads policy, name
			// and person records through these fields.
			ordmast = CFile.opens("ordmast@mstpolicy");
			indmast = CFile.opens("indmast@mstpolicy");
			name = CFile.opens("name@mstperson");
			person = CFile.opens("person@mstperson");
			setTemp();
			startCreateFile();
			// Status 2 is recorded when the table has no records; otherwise the table is copied to
			// the named report file and status 1 is recorded.
			if(temp.fileSize() == 0){
				RteRpt.insertReportStatus(appserv,filename, 2);
				return;
			}
			RteRpt.recToTemp(temp,filename);
			RteRpt.insertReportStatus(appserv,filename, 1);
	}
	private void setTemp() throws Exception{
		// The counter columns hold numeric strings of up to 9 characters; age is the key and is 2
		// characters wide, enough for keys "0" to "18".
		String[] fieldName ={"planType","age","IJ","A","S","X","W","LK","#","XX","Oth","Tol"};//12
		int[] lenField     ={ 20 , 2 , 9 , 9, 9, 9, 9, 9, 9,  9,  9,  9 };
		String[] key={"age"};
		temp = new TempMasicFile("rptcunw",fieldName, lenField);
		temp.keyField(false, false, key);
		temp.buildTemp();
		// j runs on across all three loops so the keys are contiguous: "0"-"5" for O, "6"-"11" for
		// PA and "12"-"17" for I. Rows 5, 11 and 17 are never chosen by getRate or getRate1 and
		// are filled later with each group's subtotal.
		int j=0;
		for(int i =1;i<7;i++){
			temp.set("planType","O");	
			temp.set("age",j++ +"");
			temp.set("IJ","0");
			temp.set("A","0");
			temp.set("S","0");
			temp.set("X","0");
			temp.set("W","0");
			temp.set("LK","0");
			temp.set("#","0");
			temp.set("XX","0");
			temp.set("Oth","0");
			temp.set("Tol","0");
			temp.insert();
		}
		for(int i =1;i<7;i++){
			temp.set("planType","PA");	
			temp.set("age",j++ +"");
			temp.set("IJ","0");
			temp.set("A","0");
			temp.set("S","0");
			temp.set("X","0");
			temp.set("W","0");
			temp.set("LK","0");
			temp.set("#","0");
			temp.set("XX","0");
			temp.set("Oth","0");
			temp.set("Tol","0");
			temp.insert();
		}
		for(int i =1;i<7;i++){
			temp.set("planType","I");	
			temp.set("age",j++ +"");
			temp.set("IJ","0");
			temp.set("A","0");
			temp.set("S","0");
			temp.set("X","0");
			temp.set("W","0");
			temp.set("LK","0");
			temp.set("#","0");
			temp.set("XX","0");
			temp.set("Oth","0");
			temp.set("Tol","0");
			temp.insert();
		}
		

	}
	private String getFill(String status) throws Exception{
		if(status.equals("I")
				|| status.equals("J")){
			return "IJ";
		}
		if(status.equals("A") ){
			return "A";
		}
		if(status.equals("S")){
			return "S";
		}
		if(status.equals("X")){
			return "X";
		}
		if(status.equals("W")){
			return "W";
		}
		if(status.equals("L") || status.equals("K")){
			return "LK";
		}
		if(status.equals("#")){
			return "#";
		}
		// Any other status falls back to the due date of the record being classified. It counts
		// as "XX" when the due date plus 60 days compares greater than
		// sysDate.
		String dueDate = curmast.get("dueDate");
		if(M.cmps(DateInfo.nextDay(dueDate,60), sysDate)==1){
			return "XX";
		}
		return "Oth";
	}
	private void startCreateFile() throws Exception{
		String sysDate = DateInfo.sysDate();
		//ordiary policy...................................................
		for(boolean st = ordmast.equalGreat("90000000")
				;st && M.cmps(ordmast.get("policyNo"),"92000000")==-1
				;st = ordmast.next()){
		
			// Scans ordinary policies from 90000000 up to but not including 92000000. A policy is
			// counted only when both its name and person records are found, since the age comes
			// from the person's birth date.
			if(name.equal(ordmast.get("nameID")) 
					&& person.equal(name.get("personID"))){
				String age = Insure.getAge(person.get("birthDate"),sysDate);
				// Policies below 91000000 go to rows 0-4 (planType O), and the rest of the range
				// goes to rows 6-10 (PA); "N" means no band matched, and the policy is skipped.
				String rate = getRate(age,ordmast.get("policyNo"));
				if(rate.equals("N")){
					continue;
				}
				// Must come before getFill, which reads dueDate from curmast for statuses outside
				// the fixed list.
				curmast = ordmast;
				String fill = getFill(ordmast.get("policyStatus1"));
				// Positions temp on the row keyed by the band, then adds 1 both to the status
				// column and to Tol, so Tol equals the sum of that row's status columns.
				temp.equal(rate);
				temp.set(fill, M.addnum("1", temp.get(fill)));
				temp.set("Tol", M.addnum("1", temp.get("Tol")));
				temp.update();
			}
		}//ordmast
		//individual.......................................................
		for(boolean st = indmast.equalGreat("92000000")
				;st && M.cmps(indmast.get("policyNo"),"93000000")==-1
				;st = indmast.next()){
			// Individual policies from 92000000 up to but not including 93000000 land in rows
			// 12-16 (planType I) through getRate1.
			if(name.equal(indmast.get("nameID")) 
					&& person.equal(name.get("personID"))){
				String age = Insure.getAge(person.get("birthDate"),sysDate);
				String rate = getRate1(age);
				if(rate.equals("N")){
					continue;
				}
				curmast = indmast;
				String fill = getFill(indmast.get("policyStatus1"));
				temp.equal(rate);
				temp.set(fill, M.addnum("1", temp.get(fill)));
				temp.set("Tol", M.addnum("1", temp.get("Tol")));
				temp.update();
				
			}
		}//indmast
		//sum
		String iIJ="0",iA="0",iS="0",iX="0",iW="0",iLK="0",iCh="0",iXX="0",iOth="0",iTol="0"
			  ,oIJ="0",oA="0",oS="0",oX="0",oW="0",oLK="0",oCh="0",oXX="0",oOth="0",oTol="0"
			  ,pIJ="0",pA="0",pS="0",pX="0",pW="0",pLK="0",pCh="0",pXX="0",pOth="0",pTol="0"
		;
			
		// Totals every row by planType. Rows 5, 11 and 17 are still zero here, so including them
		// leaves the subtotals unchanged.
		for(boolean st = temp.first();st;st = temp.next()){
			if(temp.get("planType").equals("O")){
				oIJ = M.addnum(oIJ, temp.get("IJ"));
				oA = M.addnum(oA, temp.get("A"));
				oS = M.addnum(oS, temp.get("S"));
				oX = M.addnum(oX, temp.get("X"));
				oW = M.addnum(oW, temp.get("W"));
				oLK = M.addnum(oLK, temp.get("LK"));
				oCh = M.addnum(oCh, temp.get("#"));
				oXX = M.addnum(oXX, temp.get("XX"));
				oOth = M.addnum(oOth, temp.get("Oth"));
				oTol = M.addnum(oTol, temp.get("Tol"));
			}else if(temp.get("planType").equals("PA")){
				pIJ = M.addnum(pIJ, temp.get("IJ"));
				pA = M.addnum(pA, temp.get("A"));
				pS = M.addnum(pS, temp.get("S"));
				pX = M.addnum(pX, temp.get("X"));
				pW = M.addnum(pW, temp.get("W"));
				pLK = M.addnum(pLK, temp.get("LK"));
				pCh = M.addnum(pCh, temp.get("#"));
				pXX = M.addnum(pXX, temp.get("XX"));
				pOth = M.addnum(pOth, temp.get("Oth"));
				pTol = M.addnum(pTol, temp.get("Tol"));
			}else{
				iIJ = M.addnum(iIJ, temp.get("IJ"));
				iA = M.addnum(iA, temp.get("A"));
				iS = M.addnum(iS, temp.get("S"));
				iX = M.addnum(iX, temp.get("X"));
				iW = M.addnum(iW, temp.get("W"));
				iLK = M.addnum(iLK, temp.get("LK"));
				iCh = M.addnum(iCh, temp.get("#"));
				iXX = M.addnum(iXX, temp.get("XX"));
				iOth = M.addnum(iOth, temp.get("Oth"));
				iTol = M.addnum(iTol, temp.get("Tol"));
			}
		}
		// Each group's last row receives its group subtotal; for example, O rows 0-4 holding 3, 0,
		// 2, 1 and 4 in A give row 5 an A of 10.
		if(temp.equal("5")){//5
			temp.set("IJ", oIJ);
			temp.set("A", oA);
			temp.set("S", oS);
			temp.set("X", oX);
			temp.set("W", oW);
			temp.set("LK", oLK);
			temp.set("#", oCh);
			temp.set("XX", oXX);
			temp.set("Oth", oOth);
			temp.set("Tol", oTol);
			temp.update();
		}
		if(temp.equal("11")){
			temp.set("IJ", pIJ);
			temp.set("A", pA);
			temp.set("S", pS);
			temp.set("X", pX);
			temp.set("W", pW);
			temp.set("LK", pLK);
			temp.set("#", pCh);
			temp.set("XX", pXX);
			temp.set("Oth", pOth);
			temp.set("Tol", pTol);
			temp.update();
		}
		if(temp.equal("17")){
			temp.set("IJ", iIJ);
			temp.set("A", iA);
			temp.set("S", iS);
			temp.set("X", iX);
			temp.set("W", iW);
			temp.set("LK", iLK);
			temp.set("#", iCh);
			temp.set("XX", iXX);
			temp.set("Oth", iOth);
			temp.set("Tol", iTol);
			temp.update();
		}
		// A new row keyed "18" with planType Z holds the sum of the three subtotals, that is,
		// every counted policy.
		temp.set("planType", "Z");
		temp.set("age", "18");
		temp.set("IJ", M.addnum(pIJ, M.addnum(iIJ,oIJ)));
		temp.set("A", M.addnum( pA, M.addnum(iA, oA)));
		temp.set("S", M.addnum(pS, M.addnum(iS, oS)));
		temp.set("X", M.addnum(pX, M.addnum(iX, oX)));
		temp.set("W", M.addnum(pW, M.addnum(iW, oW)));
		temp.set("LK", M.addnum(pLK, M.addnum(iLK, oLK)));
		temp.set("#", M.addnum(pCh, M.addnum(iCh, oCh)));
		temp.set("XX", M.addnum(pXX, M.addnum(iXX, oXX)));
		temp.set("Oth", M.addnum(pOth, M.addnum(iOth, oOth)));
		temp.set("Tol", M.addnum(pTol, M.addnum(iTol, oTol)));
		temp.insert();
	}

	/**
	 * The band is the first of 20, 30, 40, 50 that the age compares below under M.cmps. An age not
	 * below 50 that compares above 49 gets 16, and anything left returns "N".
	 */
	private String getRate1(String age) throws Exception {
		if(M.cmps(age, "20")==-1){
			return "12";
		}
		if(M.cmps(age, "30")==-1){
			return "13";
		}
		if(M.cmps(age, "40")==-1){
			return "14";
		}
		if(M.cmps(age, "50")==-1){
			return "15";
		}
		if(M.cmps(age, "49")==1){
			return "16";
		}
		return "N";
	}
	/**
	 * Same thresholds as getRate1, but the policy number chooses the block: below 91000000 gives
	 * keys "0"-"4", otherwise "6"-"10".
	 */
	private String getRate(String age,String policyNo) throws Exception {
		if(M.cmps(policyNo, "91000000")==-1){
			if(M.cmps(age, "20")==-1){
				return "0";
			}
			if(M.cmps(age, "30")==-1){
				return "1";
			}
			if(M.cmps(age, "40")==-1){
				return "2";
			}
			if(M.cmps(age, "50")==-1){
				return "3";
			}
			if(M.cmps(age, "49")==1){
				return "4";
			}
			return "N";
		}
		if(M.cmps(age, "20")==-1){
			return "6";
		}
		if(M.cmps(age, "30")==-1){
			return "7";
		}
		if(M.cmps(age, "40")==-1){
			return "8";
		}
		if(M.cmps(age, "50")==-1){
			return "9";
		}
		if(M.cmps(age, "49")==1){
			return "10";
		}
		return "N";
	}
	private String getRate1(String age, String policyNo) throws Exception {
		if(M.cmps(age, "20")==-1){
			return "12";
		}
		if(M.cmps(age, "30")==-1){
			return "13";
		}
		if(M.cmps(age, "40")==-1){
			return "14";
		}
		if(M.cmps(age, "50")==-1){
			return "15";
		}
		if(M.cmps(age, "49")==1){
			return "16";
		}
		return "N";
	}
}
