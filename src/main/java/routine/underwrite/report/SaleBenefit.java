/*
 * Recomputes the premium and sales benefit of each new ordinary or industrial policy and compares
 * them with the amounts held in branch sub-files. Every policy whose figures differ is written to
 * the diffapprove file and to a text log. main picks the date range, and the constructor then
 * clears old results in that range. It walks the monthly daily file by day, skipping renewals
 * ("R") and channel or ADC branches. For each remaining policy it gathers application, insured,
 * guardian, rider and dependent records and runs Mpremium. The new figures and the stored ones are
 * accumulated into matching 2x4 grids and compared cell by cell. The first six characters of
 * fromDate pick the monthly file, and the rest is the day.
 */
package routine.underwrite.report;

import insure.Mpremium;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class SaleBenefit{

   public static void main(String [] args){
	   try{
	    String fromDate="00000000",toDate;
	    String fileName="00";
	    if(args.length==0){
		// With no arguments, both ends of the range are the date given by M.nextdate with -12 from
		// today.
		fromDate=M.nextdate(DateInfo.sysDate(),-12);
		toDate=fromDate;
	    }
	    else if(args.length==1){
		fromDate=args[0];
		toDate=fromDate;
	    }
	    else {
		fromDate=args[0];
		toDate=args[1];
	    }
	    new SaleBenefit(fromDate,toDate);
	    System.exit(0);
	}catch(Exception e){
	    System.out.println("Exception :"+e.getMessage());
	    System.exit(1);
	}
    }
    FileOutputStream out;
    private void out(String text)throws Exception{
	text=text+"\n";
	out.write(text.getBytes());
    }
    public SaleBenefit(String frdate,String todate)throws Exception{
	System.out.println("Benefit= "+frdate+" "+todate);
	// A single day writes a .sav file, and a range writes a .txt file; either way the file is
	// truncated, not appended.
	String filename=(frdate.compareTo(todate)==0)? "benefit"+frdate+".sav":"benefit"+frdate+"_"+todate+".txt";
	out=new FileOutputStream(filename,false);
	Mrecord dayfile;
	Mrecord app,insured,rider,depen,guardian,ordmast;
	Mrecord daily;
	Mrecord master1;

	daily=CFile.opens("cunderwrite","diffapprove");
	dayfile=CFile.opens("cunderwrite","daily"+frdate.substring(0,6));
	app=CFile.opens("cbranch","nbapplication");
       	insured=CFile.opens("cbranch","nbinsured");
	rider=CFile.opens("cbranch","nbrider");
	depen=CFile.opens("cbranch","nbdependent");
	guardian=CFile.opens("cbranch","nbguardian");
	ordmast=CFile.opens("mstpolicy","ordmast");
	master1=CFile.opens("mstpolicy","indmast");

	while(daily.great(frdate)&&daily.get("policyDate").compareTo(todate)<=0)daily.delete();
	String sysdate=DateInfo.getSubmitDate(false,DateInfo.sysDate());
	// The sub-files come from dsubFiles for the month 15 months before frdate; each is keyed on
	// index 1 and looked up by tempPolicyNo.
	String [] master2=SMFunction.dsubFiles(DateInfo.nextMonth(frdate,-15));
	Mrecord [] subfile=new Mrecord[master2.length];
	for(int i=0;i<subfile.length;i++){
	    subfile[i]= CFile.opens("cbranch",master2[i]);
	    subfile[i].start(1);
	}
	app.start(3);
	dayfile.start(2);
	int ct=0;
	String oldp="00";
	boolean have=dayfile.equalGreat(frdate.substring(6));
	while(have && dayfile.get("policyDate").compareTo(todate.substring(6))<=0){
	    if(dayfile.get("policyType").compareTo("R")==0){
		have=dayfile.next();
		continue;
	    }
	    else if(Branch.isChannelBranch(dayfile.get("branch")) || Branch.isADC(dayfile.get("branch"))){
		have=dayfile.next();
		continue;
	    }
	    if(!M.itis(oldp,'0') && M.cmps(oldp,dayfile.get("policyDate"))!=0){
		out(oldp+" : "+ct); ct=0;
		oldp=dayfile.get("policyDate");
	    }
	    ct+=1;
	    String type = (dayfile.get("policyType").compareTo("I")==0)?"I":"O";

	    String policyno=dayfile.get("policyNo");
	    if(app.equal(policyno)){
		String old=app.get("tempPolicyNo");
		if(insured.equal(old)){
		    Record payer=null;
		    if(guardian.equal(old)) payer=guardian.copy();
		    Vector ride=new Vector();
		    Vector depens=new Vector();

		    // great followed by a tempPolicyNo check gathers every rider, and below every
		    // dependent, that belongs to this temporary number, stopping at the first that
		    // doesn't.
		    boolean have2=rider.great(old);
		    while(have2 && rider.get("tempPolicyNo").compareTo(old)==0){
			ride.add(rider.copy());
			have2=rider.next();
		    }

		    have2=depen.great(old);
		    while(have2 && depen.get("tempPolicyNo").compareTo(old)==0){
			depens.add(depen.copy());
			have2=depen.next();
		    }
		    // The application's benefit rate is the default; a matching master record (indmast for
		    // type I, ordmast otherwise) overrides it.
		    String benefit=app.get("benefitRate");
		    if(type.compareTo("I")==0){
			if(master1.equal(policyno))
			    benefit=master1.get("benefitRate");
		    }
		    else {
			if(ordmast.equal(policyno))
			    benefit=ordmast.get("benefitRate");
		    }
		    Mpremium pn=Mpremium.calForNewCase(app.copy(),insured.copy(),payer,depens,ride);
		    TempFile tmp=pn.getSomePeriod(M.ctoi(app.get("firstPay")));
		    // Rows are premium flag minus one, so flags must be "1" or "2". Columns are 0 standard
		    // premium, 1 extra premium and 2 sales benefit; column 3 stays "0" in both grids, so
		    // it never causes a mismatch.
		    String [][] newc=new String[2][4];
		    String [][] olda=new String[2][4];
		    for(int i=0;i<newc.length;i++){
			for(int j=0;j<newc[i].length;newc[i][j++]="0");
		    }
		    for(int i=0;i<olda.length;i++){
			for(int j=0;j<olda[i].length;olda[i][j++]="0");
		    }

		    for(int i=0;i<subfile.length;i++){
			for(boolean have3=subfile[i].equal(old); have3 ; have3 = subfile[i].next()){
			    if(subfile[i].get("tempPolicyNo").compareTo(old)!=0)break;
			    int postion=M.ctoi(subfile[i].get("premiumFlag"))-1;
			    // Status "B" adds only its sale benefit; status "X" puts the whole premium into
			    // extra; any other status splits premium minus extraPrem into standard and
			    // extraPrem into extra.
			    if(subfile[i].get("originalStatus").compareTo("B")==0){
				olda[postion][2]=M.addnum(olda[postion][2],subfile[i].get("saleBenefit"));
				continue;
			    }
			    if(subfile[i].get("benefitType").compareTo(" ")!=0)
				olda[postion][2]=M.addnum(olda[postion][2],subfile[i].get("saleBenefit"));
			    if(subfile[i].get("originalStatus").compareTo("X")==0){
				olda[postion][1]=M.addnum(olda[postion][1],subfile[i].get("premium"));
			    }
			    else{
				olda[postion][0]=M.addnum(olda[postion][0],M.subnum(subfile[i].get("premium"),subfile[i].get("extraPrem")));
				olda[postion][1]=M.addnum(olda[postion][1],subfile[i].get("extraPrem"));
			    }
			}
		    }
		    for(boolean have3=tmp.first();have3;have3=tmp.next()){
			String flag=SMFunction.getPremiumFlag(type,app.get("effectiveDate"),tmp.get("yrpd"));
			String rate=SMFunction.getCommsRate(app.get("planCode"),type,tmp.get("riderType"),app.get("effectiveDate"),insured.get("age"),tmp.get("yrpd"),app.get("caseOwnerBranch"),app.get("payDate"));
			// Only flag "1" rows are scaled by the policy's benefit rate; other rows keep the
			// commission rate as it is.
			if(flag.compareTo("1")==0)
			    rate=M.undot(M.multiply(M.endot(rate,4),M.endot(benefit,2),4));
			else rate=M.undot(M.multiply(M.endot(rate,4),"1",4));
			String total=tmp.get("sum");
			String syear=tmp.get("standard");
			String eyear=tmp.get("extra");
			String bxtotal=M.multiply(syear,M.endot(rate,4),2);
			int pos=M.ctoi(flag)-1;
			newc[pos][0]=M.addnum(newc[pos][0],syear);
			newc[pos][1]=M.addnum(newc[pos][1],eyear);
			newc[pos][2]=M.addnum(newc[pos][2],bxtotal);
		    }
		    boolean have3=true;
		    // Any single differing cell marks the policy as changed.
		    for(int i=0;have3 && i<newc.length;i++){
			for(int j=0;have3 && j<newc[i].length;j++){
			    if(M.cmps(newc[i][j],olda[i][j])!=0)have3=false;
			}
		    }
		    if(!have3){
			String type2=app.get("payDate");
			String base;
			// The sales structure file is "struct" when the pay month matches the current submit
			// month, otherwise "str" plus the four characters from index 2 of payDate.
			if(type2.substring(0,6).compareTo(sysdate.substring(0,6))==0) base="struct";
			else base="str"+type2.substring(2,6);
			String code="000";
			Mrecord sales=CFile.opens("sales",base);
			sales.start(1);
			if(sales.equal(app.get("salesID"))){
			    String codes=sales.get("strid");
			    sales.start(0);
			    // walk up the sales structure until an 'L' level code is found
			    while(M.itis(code,'0') && sales.equal(codes)){
				if(codes.charAt(0)=='L')
				    code=codes.substring(1,4);
				else{
				    if(sales.get("parentStrid").charAt(0)=='L')
					code=sales.get("parentStrid").substring(1,4);
				}
				codes=sales.get("parentStrid");
			    }
			}
			// Only row 0 (premium flag 1) is recorded; row 1 differences trigger the insert but
			// are not stored.
			String dif=M.subnum(olda[0][2],newc[0][2]);
			String allows;
			if(M.cmps(dif,"0")==0) allows="0";
			else  allows=M.rshift(dif,3,' ').trim();
			// Clears the whole record first so fields not set below are blank.
			daily.set('0');
			daily.set("policyDate",frdate.substring(0,6)+dayfile.get("policyDate"));
			daily.set("codeL",code);
			daily.set("policyNo",app.get("policyNo"));
			daily.set("diffPrem",M.subnum(olda[0][0],newc[0][0]));                                       daily.set("diffComm",allows);
			daily.insert();
			out(dayfile.get("policyDate")+" "+app.get("policyNo")+" "+number(daily.get("diffPrem"))+" "+number(daily.get("diffComm")));

		    }
		}
	    }
	    have=dayfile.next();
	}
	// Writes the closing count line after the scan ends.
	out(oldp+" : "+ct);
    }
    private String number(String n){
	// Negative amounts are formatted on their magnitude and then prefixed with "-", so M.edits
	// never sees the sign. Both branches pad the result to width 12.
	if(n.startsWith("-")){
	    n="-"+M.edits(n.substring(1));
	    return TextUtility.fillString(n,12,true);
	}
	else return TextUtility.fillString(M.edits(n),12,true);
    }
}
