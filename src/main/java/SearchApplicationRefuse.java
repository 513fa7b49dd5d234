/*
 * For each branch marked open in brafile, walks the applications paid in one year-month and writes
 * a pipe-separated line to fileAppRefuse<date>.txt for each application whose status starts with
 * P, M or R. The constructor opens every table once. For each application it gathers data from the
 * insured row, the appln and extra files named by the application's yymm, and all rider rows of
 * the temp policy. getStatusText reads the shared ref record and writeText appends to the shared
 * fout stream, so both rely on the constructor having set those fields first.
 */
import insure.RiderType;
import insure.UnwCondition;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchApplicationRefuse {
	
	/**
	 * Refusal table, opened and set to index 1 in the constructor; getStatusText looks up
	 * application numbers here.
	 */
	Mrecord ref;
	/**
	 * Single output stream for the run; every line from writeText goes here.
	 */
	FileOutputStream fout;
	public static void main(String args[]){
		try {
			// args[0] is the year-month compared with the first six characters of payDate; a
			// missing argument throws and only the message is printed.
			new SearchApplicationRefuse(args[0]);
		}
		catch (Exception ex) {
			System.out.println("error = "+ex.getMessage());
		}
	}
	
	public SearchApplicationRefuse(String date) throws Exception {
		fout = new FileOutputStream("fileAppRefuse"+date+".txt");
		Mrecord brafile = CFile.opens("brafile@commontable");
		Mrecord app = CFile.opens("nbapplication@cbranch");
		Mrecord insured = CFile.opens("nbinsured@cbranch");
		ref = CFile.opens("refuse@cunderwrite");
		Mrecord rider = CFile.opens("nbrider@cbranch");
		// app is searched by branch followed by the date, so this index must order rows by owner
		// branch and then by pay date.
		app.start(4);
		ref.start(1);
		for(boolean b=brafile.first();b;b=brafile.next()){
			char open = brafile.get("opened").charAt(0);
			if(open=='Y'){
				System.out.println("branch : "+brafile.get("branch"));
				// The loop ends at the first row whose owner branch or pay-date month differs,
				// relying on that index order.
				for(boolean c = app.great(brafile.get("branch")+date);
					c && app.get("caseOwnerBranch").equals(brafile.get("branch")) && app.get("payDate").substring(0,6).equals(date);
					c=app.next()){
					if(app.get("applicationStatus").charAt(0)=='P' ||
					   app.get("applicationStatus").charAt(0)=='M' || app.get("applicationStatus").charAt(0)=='R'){
					   
					   	// Fallbacks kept when the insured table has no row for the temp policy:
					   	// zero-filled birth date and age, and an empty ID.
					   	String birthDate = "00000000";	
					   	String age = "00";
					   	String idNo = "";
						if(insured.equal(app.get("tempPolicyNo"))){
					   		birthDate = insured.get("birthDate");
					   		age = insured.get("age");
					   		idNo = insured.get("idNo");
					   	}
					   	String insuredAmount = "0000000000";
					   	String premium = "000000000";
					   	String contRider = "";
					   	String medical = app.get("medical");
					   	String occClass = app.get("class");
					   	String extra = "00000000";
					   	// appln and extra files are per month, named from the application's yymm,
					   	// and are opened again for every application.
					   	Mrecord appln = CFile.opens("appln"+app.get("yymm")+"@cunderwrite");
					   	// A matching appln row overrides the medical value taken from
					   	// nbapplication.
					   	if(appln.equal(app.get("applicationNo"))){	
							medical = appln.get("medical");
						}
						Mrecord extrafile = CFile.opens("extra"+app.get("yymm")+"@cunderwrite");
						// The extra key is the application number followed by a fixed contract
						// code and a space.
						if(extrafile.equal(app.get("applicationNo")+"\u0e0a\u0e27 ")){
							extra = extrafile.get("extraPremium");
						}
						String cont[] = {"","","","",""};
					   	// Reads every rider row of the temp policy. Rows with the fixed contract
					   	// code give the sum and premium. SP riders append contract:roomExpense and
					   	// other riders append contract:sum, each followed by a comma.
					   	for(boolean d=rider.great(app.get("tempPolicyNo"));d && M.cmps(rider.get("tempPolicyNo"),app.get("tempPolicyNo"))==0;d=rider.next()){
					   		if(M.cmps(rider.get("contract"),M.stou("\u0e0a\u0e27"))==0){
					   			insuredAmount = rider.get("sum");
					   			premium = rider.get("premium");
					   		}
							else if(RiderType.isAnySP(rider.get("contract"))){
								contRider += rider.get("contract")+":"+UnwCondition.getRoomExpense(rider.get("contract"))+",";
							}
							else {
								contRider += rider.get("contract")+":"+rider.get("sum")+",";
							}
					   	}
					   	String status = getStatusText(app.get("applicationStatus"),app.get("applicationNo"));
					   	// Fifteen fields in fixed order, separated by |. Both dates pass through
					   	// DateInfo.formatDate with mode 1.
					   	writeText(
					   		app.get("applicationNo")+"|"+
					   		app.get("policyNo")+"|"+
					   		DateInfo.formatDate(1,app.get("effectiveDate"))+"|"+
							DateInfo.formatDate(1,birthDate)+"|"+
					   		age+"|"+
					   		medical+"|"+
					   		occClass+"|"+
					   		status+"|"+
					   		app.get("mode")+"|"+
					   		idNo+"|"+
					   		app.get("planCode")+"|"+
					   		insuredAmount+"|"+
					   		contRider+"|"+
					   		premium+"|"+
					   		extra);					   		
					}
	   			}
	   		}
	   	}
	}
	
	/**
	 * Converts the text with M.utos and ends each line with CR LF.
	 */
	void writeText(String text) throws Exception{
		fout.write(M.utos(text));
		fout.write((char)13);
		fout.write((char)10);
	}
	/**
	 * Statuses M and P map to one text and R to another, which ref's status C or Z can replace.
	 * Any other status returns an empty string.
	 */
	String getStatusText(String status,String appno){
		String ret = "";
		if(status.compareTo("M")==0 || status.compareTo("P")==0 ) ret = "\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34";
		else if(status.compareTo("R")==0){
			ret = "\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18\u0e01\u0e32\u0e23\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19";
			// ref is consulted only for R. With no refusal row, the default R text stays.
			if(ref.equal(appno)){
				if(ref.get("status").compareTo("C")==0)
					ret = "\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01";
				else if(ref.get("status").compareTo("Z")==0)
					ret = "\u0e40\u0e25\u0e37\u0e48\u0e2d\u0e19\u0e01\u0e32\u0e23\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19";
			}
		}
		return ret;
	}
}
