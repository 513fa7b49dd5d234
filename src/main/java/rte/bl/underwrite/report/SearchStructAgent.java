package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class SearchStructAgent {
  /**
   * Prefix of the monthly claim files; detail() appends the yymm.
   */
  String clm;
  String type;//for finding class of claim I=individual, O=Ordinary type
  String startDate;
  String endDate;
  Mrecord rider;
  Mrecord sname;
  Mrecord person;
  Mrecord operson;
  Sale sale;
  
  public SearchStructAgent(String agent, String stDate, String edDate) throws Exception {
  	// Each inner object writes its own output file; the fields of this object stay unset.
  	new SearchStructAgent(agent, stDate, edDate, "O", "1");
  	new SearchStructAgent(agent, stDate, edDate, "I", "1");
  }
  
  public SearchStructAgent(String agent, String stDate, String edDate, String type, String output) throws Exception {
  	this.type = type;
  	// 'O' selects the voiordo claim files, and any other type selects voiindi.
  	if (type.charAt(0) == 'O') clm = "voiordo";
  	else clm = "voiindi";
  	startDate = stDate;
  	endDate = edDate;
  	String result = "";
  	sale = new Sale();
  	
  	FileOutputStream fout = new FileOutputStream("detail" + agent + "_" + type + "_" + output + ".txt");
  	Vector vsale = new Vector();
  	Vector vpolicy = new Vector();
  	sname = CFile.opens("name@sales");
  	person = CFile.opens("person@sales");
  	operson = CFile.opens("oldperson@sales");  	
  	rider = CFile.opens("rider@mstpolicy"); 
    sname.start(1);
    System.out.println("agent=" + agent);
    // Each line of the file is taken as one sales ID, exactly as read.
    RandomAccessFile ran = new RandomAccessFile("fileSales_" + agent, "r");
    
    //find all salesid from strid
    String line = ran.readLine();
    while (line != null) {
    	vsale.addElement(line);
    	line = ran.readLine();
    }
    
    System.out.println("vsale.size()=" + vsale.size());
    for (int i = 0; i < vsale.size(); i++) {
    	String s = (String)vsale.elementAt(i);
    }
    
    //find all policyNo from salesid
    
    Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
    nbapplication.start(2);
    for (int i = 0; i < vsale.size(); i++) {
    	String salesid = (String)vsale.elementAt(i);
    	// Records are read forward while salesID matches. Characters 2 to 5 of payDate form a yymm
    	// that must lie inclusively within startDate and endDate; for example, payDate 25470315
    	// gives 4703.
    	for (boolean a = nbapplication.great(salesid + "N"); a; a = nbapplication.next()) {
    		if (M.cmps(nbapplication.get("salesID"), salesid) != 0) break;
    		if (M.cmps(nbapplication.get("payDate").substring(2, 6), endDate) > 0 ||
    			M.cmps(nbapplication.get("payDate").substring(2, 6),  startDate) < 0) continue;
    		vpolicy.addElement(new String[]{nbapplication.get("policyNo"), nbapplication.get("salesName")});
    	}
    }
    
    System.out.println("vpolicy.size()=" + vpolicy.size());
    
    //find polset and name from policyNo
    Mrecord mir;
    if (type.charAt(0) == 'O') mir = Masic.opens("ordmast@mstpolicy");
    else mir = Masic.opens("indmast@mstpolicy");
    Mrecord name = Masic.opens("name@mstperson");
    for (int i = 0; i < vpolicy.size(); i++) {
    	String policyNo = ((String[])vpolicy.elementAt(i))[0];     	
    	boolean a = mir.equal(policyNo);
    	if (a) {
    		String polholder = "";
            if(name.equal(mir.get("nameID"))) polholder = Prename.getFull(name.get("preName")) + name.get("firstName") + " " + name.get("lastName");
            String status = "";
            // policyStatus2 '1' maps to U and '3' maps to C; any other value leaves the field
            // blank.
            if (mir.get("policyStatus2").charAt(0) == '1') status = "U";
            else if (mir.get("policyStatus2").charAt(0) == '3') status = "C";
            String home_office;
            // Output "1" lists the region chain; any other value lists the BDG data of the payment
            // month.
            if (output.charAt(0) == '1') home_office = findWhichRegion(mir.get("salesID"));
            else home_office = searchByStr(mir.get("payDate"), mir.get("salesID"));
            // Starts from nine zeros and adds riderPremium from every rider record of the policy
            // using M.addnum.
            String rsum = "000000000";
            for (boolean b = rider.great(mir.get("policyNo")); b; b = rider.next()) {
            	if (M.cmps(rider.get("policyNo"),mir.get("policyNo")) != 0) break;
            	rsum = M.addnum(rider.get("riderPremium"), rsum);
            }
            fout.write(M.utos(mir.get("policyNo") + ":" 
            			+ polholder + ":"
            			+ mir.get("planCode") + ":"
            			+ mir.get("policyStatus1") + ":"
            			+ status + ":"
            			+ mir.get("insuredAge") + ":"
            			+ DateInfo.formatDate(1, mir.get("effectiveDate")) + ":"
            			+ DateInfo.formatDate(1, mir.get("policyStatusDate1"))  + ":"
            			+ mir.get("sum") + ":"
            			+ mir.get("lifePremium") + ":"	
            			+ rsum + ":"		
            			+ detail(mir.get("policyNo")) + ":"
            			+ home_office + ":"
            			+ getSalesName(mir.get("salesID")) + ":"
            			+ mir.get("class") + ":"
            			+ mir.get("medical")) 
    		);
            // Lines end with CR LF.
            fout.write(13); fout.write(10);
    	}
    }
  }

  /**
   * A strid found in person returns six BDG values from Sale for the yymm of payDate, joined by
   * ':'. Otherwise the result is the personID from oldperson, or "" if neither file matches.
   */
  String searchByStr(String payDate, String strid) throws Exception {
  	String result = "";
  	if (person.equal(strid)) {
  		String id = person.get("personID");
  		String ym = payDate.substring(2, 6); 
  		String[] bdg = sale.getBDG(ym, id);
  		return new String (bdg[0] + ":" + bdg[1] + ":" + bdg[2] + ":" + bdg[3] + ":" + bdg[4] + ":" + bdg[5]);  		
  	}
  	if (operson.equal(strid)) {
  		result = operson.get("personID");	
  	}
  	return result;
  }
  	  
  /**
   * Scans monthly claim files from endDate back to startDate and reads the A and D keyed records
   * of the policy in each file. Each in-range void sets result, so the last match in scan order
   * wins: the oldest month, and the D record over the A record.
   */
  String detail(String policyNo) {
  	String result = "";
  	String yymm = endDate;
  	while (M.cmps(yymm, startDate) >= 0) {
	    Mrecord voiord = Masic.opens(clm + yymm + "@cclaim");
	    String[] vMsg = {("A" + policyNo), ("D" + policyNo)};
	    for (int i = 0; i < vMsg.length; i++) {
		    boolean a = voiord.great(vMsg[i]);
		    while (a) {
		    	if (!voiord.get("policyNo").equals(policyNo)) break;
		    	System.out.println(voiord.get("voidDate") + "   " + "25" + startDate + M.itoc(DateInfo.dayOfMonth("25" + startDate.substring(0, 2), startDate.substring(2, 4))));		    	
		    	System.out.println(voiord.get("voidDate") + "   " + "25" + endDate + M.itoc(DateInfo.dayOfMonth("25" + endDate.substring(0, 2), endDate.substring(2, 4))));
		    	// The range spans from the first day of startDate's month to endDate's month-end day,
		    	// with yymm taken as years 25xx. For example, yymm 4702 with 28 days gives 25470228.
		    	if (M.cmps(voiord.get("voidDate"), "25" + startDate + "01") >= 0 && 
		    	    M.cmps(voiord.get("voidDate"), "25" + endDate + M.itoc(DateInfo.dayOfMonth("25" + endDate.substring(0, 2), endDate.substring(2, 4)))) <= 0) {
			    	result = voiord.get("detail");
		    	}
		    	a = voiord.next();
		    }
	    }
	    yymm = DateInfo.previousYYMM(yymm);
  	}
  	return result;
  }
  
  /**
   * The first pass uses key 1 to find the first struct row of the sales ID whose strid starts with
   * B or A; temp stays "00000" if none matches. The second pass uses key 0 to climb parentStrid
   * links and appends strid and full name for each node starting with B, D or G, as in
   * "B01:name:D02:name:". It stops when a parent lookup fails.
   */
  String findWhichRegion(String salesid) throws Exception {
  	Mrecord struct = CFile.opens("struct@sales");
  	struct.start(1);
  	String temp = "00000";
  	String salesname = "";
    boolean a = struct.equal(salesid);
    while (a) {
		if (M.cmps(salesid, struct.get("salesID")) != 0) break;
    	if (struct.get("strid").charAt(0) == 'B' || struct.get("strid").charAt(0) == 'A') {
    		break;
    	}
    	else a = struct.next();
    } 
    
    if (a && M.cmps(salesid, struct.get("salesID")) == 0) temp = struct.get("strid");
    struct.start(0);
    a = struct.equal(temp);
    while (a) {		
    	if ((struct.get("strid").charAt(0)=='B') || (struct.get("strid").charAt(0)=='D') || (struct.get("strid").charAt(0)=='G')) {
    		String strid = struct.get("strid");
    		
    		boolean aa = sname.equal(struct.get("salesID"));
		    while (aa) {
		    	if (!sname.get("salesID").equals(struct.get("salesID"))) break;
		    	salesname.trim();
		    	salesname = salesname + strid + ":" + Prename.getFull(sname.get("preName")) 
		    						  + sname.get("firstName") + " " + sname.get("lastName")
		    						  + ":";
		    	aa = sname.next();
		    }
    	}
    	a = struct.equal(struct.get("parentStrid"));
    }
    return salesname;  	  
  }
  
  /**
   * Returns "" when the sales ID is absent. With several name records, the last one read wins,
   * followed by ':'.
   */
  String getSalesName(String salesid) {
  	String salesName = "";
    boolean a = sname.equal(salesid);
    while (a) {
    	if (!sname.get("salesID").equals(salesid)) break;
    	salesName = Prename.getFull(sname.get("preName"))
    						  + sname.get("firstName") + " " + sname.get("lastName")
    						  + ":";
    	a = sname.next();
    }
    return salesName;
  }

  public static void main(String args[]) {
  	try {
  		// Five arguments choose type and output. Otherwise exactly the first three are used, and
  		// fewer than three throws an exception whose message is printed.
  		if (args.length == 5) new SearchStructAgent(args[0], args[1], args[2],args[3],args[4]);
  		else new SearchStructAgent(args[0], args[1], args[2]) ;
  	}
  	catch (Exception e) {
  		System.out.println("error : " + e.getMessage());
  	}
  }
}
