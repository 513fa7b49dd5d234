/*
 * Reads policy numbers, one per line, from /tmp/<type>.out and writes a colon-separated report to
 * <type>.txt. A policy is reported when it is found in the master table chosen by the type's first
 * letter (o, i or w) and its policyStatusDate1 passes the tests against 25560101 and 25580730.
 * Each reported policy's salesID is resolved through the sales structure table, and its L and N
 * levels and their names fill the last four columns. readFile loads all input before searchData
 * runs, and findWhichRegion calls getName for each level it visits.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class ReadFileMaster{
	public static void main(String[] args){
		new ReadFileMaster(args[0]);
	}

	ReadFileMaster(String type){
		readFile(type);
	}

	/**
	 * Holds every input line; readFile fills it and passes it to searchData.
	 */
	Vector v = new Vector();

	public void readFile(String type){
		try{
			RandomAccessFile f = new RandomAccessFile("/tmp/"+type+".out","r");
			int line = 0;

			String str = "";
			// readLine returns null at end of file. Lines are kept untrimmed and used as master
			// keys as they stand.
			String tmp = f.readLine();
			while(tmp != null){
				v.addElement(tmp);
				tmp = f.readLine();
			}
			searchData(v,type);
		}
		catch(Exception ex) {
			System.out.println("ERROR : " + ex.getMessage());
		}
	}

	public void searchData(Vector vc,String type){
		try{
			FileOutputStream out	= new FileOutputStream(type+".txt");
			out.write(M.utos("policyNo:planCode:effectiveDate:policyStatus1:policyStatus2:policyStatusDate1:policyStatusDate2:branch:structure"));
			out.write(13);
			out.write(10);
			// An empty type makes charAt(0) throw. Any other first letter leaves master null, so
			// the first lookup throws. In both cases the catch prints the error.
			if(type.charAt(0)=='o'){
				System.out.println(" ===== ORD ===== ");
				master = manit.Masic.opens("ordmast@mstpolicy");
			}
			else if(type.charAt(0)=='i'){
				System.out.println(" ===== IND ===== ");
				master = manit.Masic.opens("indmast@mstpolicy");
			}
			else if(type.charAt(0)=='w'){
				System.out.println(" ===== WHL ===== ");
				master = manit.Masic.opens("whlmast@mstpolicy");
			}
			for(int i = 0;i<vc.size();i++){
				String tmp = (String)vc.elementAt(i);
				if(master.equal(tmp)){
					if(M.cmps(master.get("policyStatusDate1"),"25560101") > 0 && M.cmps(master.get("policyStatusDate1"),"25580730") < 0){
						String region[] = findWhichRegion(master.get("salesID"));
						System.out.println(" structural "+region[6]+":"+region[8]);
						out.write(M.utos(
							master.get("policyNo")					+ ":" + 
							master.get("planCode")					+ ":" + 
							DateInfo.formatDate(1,master.get("effectiveDate"))		+ ":" + 
							master.get("policyStatus1")				+ ":" + 
							master.get("policyStatus2")				+ ":" + 
							DateInfo.formatDate(1,master.get("policyStatusDate1"))	+ ":" + 
							DateInfo.formatDate(1,master.get("policyStatusDate2"))	+ ":" + 
							master.get("branch")					+ ":" + 
							region[6]+":"+region[7]+":"+region[8]+":"+region[9]
						));
						out.write(13);
						out.write(10);
					}
				}
			}
		}
		catch(Exception ex) {
			System.out.println("ERROR : " + ex.getMessage());
		}
	}

	String[] findWhichRegion(String sr) throws Exception{
		System.out.println("===== findWhichRegion =====");
		Mrecord struct		= CFile.opens("struct@sales");
		// start(1) comes before the salesID lookup and start(0) before the strid lookups below, so
		// the key index used by equal changes between them.
		struct.start(1);
		boolean b		= struct.equal(sr);
		String reg 		= "00000";
		String bran	= "",gro = "",dep = ""; 
		String parID	="";
		String result[]	= {"","","","","","","","","","","",""};
		// Steps through rows of this sales ID and stops on the first whose strid starts with B or
		// A. If there is none, the loop ends at a different salesID or at the end of the table.
		while(b){
			if(M.cmps(sr,struct.get("salesID"))!=0){break;}
			System.out.println("99999999");
			if(struct.get("strid").charAt(0)=='B'){break;}
			else if(struct.get("strid").charAt(0)=='A'){break;}
			b = struct.next();
		}
		// reg is taken from the row the loop stopped on when it is a B or A row of that sales ID;
		// otherwise reg keeps its default.
		if(b && M.cmps(sr,struct.get("salesID"))==0){reg	= struct.get("strid");}
		struct.start(0);
		// When no B or A row was found, reg stays 00000, and the walk runs only if that key
		// exists.
		b	= struct.equal(reg);

		System.out.println("BOOLEAN bok "+b+" "+reg);

		// walk up the structure through parentStrid, collecting each level
		while(b){
			// Each level letter fills a fixed pair of slots: B fills 0 and 1, D 2 and 3, G 4 and
			// 5, L 6 and 7, N 8 and 9. Other letters fill nothing, but the walk continues.
			if(struct.get("strid").charAt(0)=='B') {
				result[0]	= struct.get("strid") ;	
				result[1]	= this.getName(struct.get("salesID"));
			}else if(struct.get("strid").charAt(0)=='D') {
				result[2]	= struct.get("strid") ;
				result[3]	= this.getName(struct.get("salesID"));
			}else if(struct.get("strid").charAt(0)=='G') {
				result[4]	= struct.get("strid") ;	
				result[5]	= this.getName(struct.get("salesID"));
			}else if(struct.get("strid").charAt(0)=='L') {
				result[6]	= struct.get("strid") ;	
				result[7]	= this.getName(struct.get("salesID"));
			}else if(struct.get("strid").charAt(0)=='N') {
				result[8]	= struct.get("strid") ;	
				result[9]	= this.getName(struct.get("salesID"));
			}
			// The walk ends when the parent strid is not found. Slots for levels never reached
			// stay empty, so the four region columns in the report may be blank.
			b			= struct.equal(struct.get("parentStrid"));
			result[10]	= parID;
			result[11]	= this.getName(parID);
		}
		return result;
	}

	String getName(String sr){
		// Both name tables are opened on each call. The current name table is tried first and the
		// old one only when the ID is absent there. If neither holds it, the result is an empty
		// string.
		sname	= manit.Masic.opens("name@sales");
		sname.start(1);
		oname	= manit.Masic.opens("oldname@sales");
		oname.start(1);
		String na	= "";
		if(sname.equal(sr)){
			na= sname.get("firstName")+" "+sname.get("lastName");
		}
		else if(oname.equal(sr)){
			na= oname.get("firstName")+" "+oname.get("lastName");
		}
		
		return na; 
	}

	/**
	 * Set in searchData from the type letter and used by its policy loop.
	 */
	Mrecord master;
	Mrecord oname;
	Mrecord sname;

}
