/*
 * Locates receipt records for one policy across a set of receipt files held in static arrays. The
 * constructor opens the account-date file, and it must run before openRcpFile, because accdate is
 * assigned only there. openRcpFile fills yFile with one file per year, and mFile and hFile with
 * one pair of files per half-month period. searchReceipt then scans those arrays using the yIndex
 * and mIndex counts that openRcpFile set, so every search depends on the last open. realEffdate
 * and the clearStringArray helpers work on their own.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class TIS{

	static Mrecord accdate;
	
	static Mrecord mFile[];
	static Mrecord yFile[];
	static Mrecord hFile[];
	static int yIndex;
	static int mIndex;
	static int firstYear;
	static int lastYear;

    public TIS()throws Exception{
    	accdate = CFile.opens("accdate@thailife");
    	System.out.println(" openRcpFile success !! ");
	}

    // Opens the yearly receipt files and the half-month receipt files covering the requested years.
    public static boolean openRcpFile(String firstYear,String lastYear)throws Exception{
    	
		accdate.first();
		String pfile = accdate.get("accountdate").substring(0,4);
    	String ufile = accdate.get("accountdate").substring(0,4);
		System.out.println("pfile = "+pfile+"\t, "+ufile);
    	
		// A first year at or before "2528" is refused before any file is opened, and the arrays
		// keep whatever they held before.
		if( M.cmps(firstYear,"2528") <= 0 ){
			return false;
		}else if( M.cmps(M.subnum(DateInfo.sysDate().substring(0,4),"1") ,lastYear ) > 0 ){
			yIndex = getYearIndex(firstYear,lastYear);
			mIndex = 0;
		}else if( M.cmps(M.subnum(DateInfo.sysDate().substring(0,4),"1") ,lastYear ) == 0 ){
			yIndex = getYearIndex(firstYear,lastYear);
			if( M.cmps(ufile,pfile) > 0 ){
				mIndex = getMonthIndex("1230",ufile);
			}else{
				mIndex = 0;
			}
		}else{
			yIndex = getYearIndex(firstYear,lastYear);
			mIndex = getMonthIndex(pfile,ufile);
		}
		
		// Arrays are created only for non-zero counts; with mIndex at 0, mFile and hFile keep any
		// earlier arrays, but the loops below never index them.
		if( yIndex != 0 ) yFile = new Mrecord[yIndex];
		if( mIndex != 0 ){
			mFile = new Mrecord[mIndex];
			hFile = new Mrecord[mIndex];
		}

		try{
			String period;
			for(int i=0;i<yIndex;i++){
				// Each yearly file name is rpoh plus a value derived from firstYear and the loop
				// index, one file for each year counted by getYearIndex.
				yFile[i] = CFile.opens("rpoh"+M.addnum(firstYear,M.itoc(i))+"@thailife");
			}
			period = ufile;
			for(int j=0;j<mIndex;j++){
				System.out.println("PERIOD >>> "+period);
				mFile[j] = CFile.opens("rpordo"+period+"@thailife");
				// Each period also gets a companion file: a period ending in 15 opens that month's
				// h1 file, and any other period opens its h3 file.
				if( period.substring(2).equals("15") ){
					hFile[j] = CFile.opens("rpordo"+period.substring(0,2)+"h1@thailife");
				}else{
					hFile[j] = CFile.opens("rpordo"+period.substring(0,2)+"h3@thailife");
				}
				mFile[j].start(1);		
				hFile[j].start(1);
				period = getNextPeriod(period);
			}
		}catch(Exception e){
			// A failure on any open returns false, and the arrays may then be only partly filled.
			return false;
		}
		return true;
	}
	
	public static int getYearIndex(String firstYear,String lastYear){
		int count=0;
		String start = firstYear;
		// Counts how many values start takes, stepping with M.inc, until M.cmps ranks it past
		// lastYear. Equal years give 1, and a lastYear before firstYear gives 0.
		while(M.cmps(start,lastYear) <= 0 ){
			count++;
			start = M.inc(start);
		}
		return count;
	}
	
	/**
	 * Counts the period passed as ufile, then each step up to and including pfile. pfile must be
	 * reachable through getNextPeriod, because the loop ends only on an exact match.
	 */
	public static int getMonthIndex(String pfile,String ufile){
		int count=0;
		String period = ufile;
		while( ! period.equals(pfile) ){
			count++;
			period = getNextPeriod(period);
		}
		count++;
		return count;
	}
	
	// Periods are MMDD strings: the 15th and the end of each month.
	public static String getNextPeriod(String period){

		// For example, 0115 yields 0130 and 0215 yields 0228, while 1230 wraps round to 0115.
		if( period.equals("1230") ){
			return "0115";
		}else if( period.equals("0215") ){
			return "0228";
		}else if( period.substring(2).equals("15") ){
			return period.substring(0,2)+"30";
		}else{
			return M.inc(period.substring(0,2))+"15";
		}
	}
   		
	public static String realEffdate(String policy)throws Exception{

		Mrecord ordmast, pahist, padhist;
		ordmast = CFile.opens("ordmast@thailife");
		pahist = CFile.opens("pahistord@thailife");
		padhist = CFile.opens("padirecthist@thailife");
		
		// A pahist record counts only when the first key at or after the policy belongs to that
		// policy. Its fromDate wins over padhist's effectiveDate, which in turn wins over
		// ordmast's own. A policy missing from ordmast gives "00000000".
		if( ordmast.equal(policy) ){
		
			if( pahist.equalGreat(policy) & pahist.get("policyNo").equals(policy) ){
				return pahist.get("fromDate");
			}else if( padhist.equal(policy) ){
				return padhist.get("effectiveDate");
			}else{
				return ordmast.get("effectiveDate");
			}
		}	
		return "00000000";
	}
	
	static int ckCount = 0;
	
	static Vector result;
	/**
	 * Each hit is a five-element String array of pay period, date, receipt number, premium and
	 * branch. Yearly files come first, in year order; then, for each period, the half-month file
	 * comes before the regular one. The static result is replaced on every call.
	 */
	public static Vector searchReceipt(String policyNo){

		result = new Vector();
		boolean st,in;
		for(int i=0;i<yIndex;i++){
			st = yFile[i].equalGreat(policyNo);
			while( st && yFile[i].get("policyNo").equals(policyNo) ){
				result.addElement(new String[] {yFile[i].get("payPeriod"),yFile[i].get("accDate"),yFile[i].get("rpNo"),yFile[i].get("premium"),yFile[i].get("branch")});
				st = yFile[i].next();
			}
		}
		
		for(int j=0;j<mIndex;j++){

			in = hFile[j].equalGreat(policyNo+"");
			while( in && hFile[j].get("policyNo").equals(policyNo) ){
				result.addElement(new String[] {hFile[j].get("payPeriod"),hFile[j].get("payDate"),hFile[j].get("rpNo"),hFile[j].get("totalPremium"),hFile[j].get("branch")});
				in = hFile[j].next();
			}
			
			in = mFile[j].equalGreat(policyNo+"");
			while( in && mFile[j].get("policyNo").equals(policyNo) ){
				result.addElement(new String[] {mFile[j].get("payPeriod"),mFile[j].get("payDate"),mFile[j].get("rpNo"),mFile[j].get("totalPremium"),mFile[j].get("branch")});
				in = mFile[j].next();
			}
			
		}
		return result;
	}
	
	public static void clearStringArray(String[][] s,String value){
		
		int first = s.length;
		// Row width is taken from s[0], so s needs at least one row, and every row needs at least
		// that many cells.
		int second = s[0].length;
		for(int i=0;i<first;i++){
			for(int j=0;j<second;j++){
				s[i][j] = value;
			}
		}
	}
	
	public static void clearStringArray(String[] s,String value){
		
		int first = s.length;
		for(int i=0;i<first;i++){
			s[i] = value;			
		}
	}
	
}
