/*
 * Builds mailing-label files for holders of policies whose first status character is L, drawn from
 * two policy-number ranges. The constructor opens the masters and person files and calls
 * startCreateFile, which gathers qualifying holders into a temporary keyed file. It then calls
 * writeFile, which turns each entry into a fixed-width label record or a delimited text line, and
 * prints the counts. checkPolicy uses separate handles on the two masters, so the range scans in
 * startCreateFile keep their place. main just runs the constructor.
 */
package rte.bl.underwrite.directmarketing;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.TempMasicFile;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;

public class DMStatusL {
	/**
	 * ordmast1 and indmast1 are second handles on the same master files, used only by checkPolicy.
	 */
	Mrecord ordmast, indmast, name, person, addre, guardian,ordmast1,indmast1;
	TempMasicFile temp;
	/**
	 * Counts of records written to the label files, printed at the end of the constructor.
	 */
	int count188 =0;
	int count288 =0;
	int count388 =0;
	RandomAccessFile address1;
	RandomAccessFile address2;
	RandomAccessFile address3;
	String policy,preName,firstName,lastName;

	/**
	 * All the work happens here. Any exception is caught and only printed, so the constructor
	 * returns normally to its caller.
	 */
	DMStatusL() throws Exception {

		try {
			ordmast = CFile.opens("ordmast@mstpolicy");
			ordmast1 = CFile.opens("ordmast@mstpolicy");
			indmast = CFile.opens("indmast@mstpolicy");
			indmast1 = CFile.opens("indmast@mstpolicy");
			name = CFile.opens("name@mstperson");
			person = CFile.opens("person@mstperson");
			addre = CFile.opens("address@mstperson");
			guardian = CFile.opens("guardian@mstpolicy");
			// Key 1 is selected on the checking handles; checkPolicy's equalGreat lookups by
			// nameID depend on this key choice.
			ordmast1.start(1);
			indmast1.start(1);
			startCreateFile();
			writeFile();
			System.out.println("----------End ---------" + temp.fileSize());
			System.out.println("188 = " + count188);
			System.out.println("288 = " + count288);
			System.out.println("388 = " + count388);
		} catch (Exception e) {
			System.out.println("Error = " + e);
		}
	}

	private void startCreateFile() throws Exception {
		String[] fieldName = { "nameID", "policyNo", "preName", "firstName",
				"lastName", "addr", "tumbon", "zipCode" };
		// Widths match fieldName by position: nameID 13, policyNo 8, the three names 30 each, addr
		// 128, tumbon and zipCode 5.
		int[] lenField = { 13, 8, 30, 30, 30, 128, 5, 5 };
		final String[] key = { "nameID"};
		final String[] key1 = { "zipCode"};

		temp = new TempMasicFile("dmapp", fieldName, lenField);
		temp.keyField(false, false, key);
		temp.keyField(true, true, key1);
		temp.buildTemp();
		// Ordinary policies are scanned from 90000000 up to but not including 92000000. The scan
		// stops once temp.fileSize() exceeds 200, and the same limit also bounds the individual
		// scan below.
		boolean st = ordmast.equalGreat("90000000");
		while (st && M.cmps(ordmast.get("policyNo"), "92000000") == -1  && temp.fileSize()<=200 ) {
			if (!M.itis(temp.get("preName"), '0')
				&& ordmast.get("policyStatus1").charAt(0) == 'L') {

				System.out.println( "policyStatus = " +
								ordmast.get("policyStatus1"));
				// An entry is added only if checkPolicy clears the holder and both the name and
				// the contact address records are found. A holder with several qualifying policies
				// is inserted once per policy.
				if(checkPolicy(ordmast.get("nameID") )==true ){
					if (name.equal(ordmast.get("nameID"))) {
						if (addre.equal(ordmast.get("contactAddressID"))) {
							temp.set("nameID", ordmast.get("nameID"));
							temp.set("policyNo", ordmast.get("policyNo"));
							temp.set("preName", name.get("preName"));
							temp.set("firstName", name.get("firstName"));
							temp.set("lastName", name.get("lastName"));
							temp.set("addr", addre.get("address"));
							temp.set("tumbon", addre.get("tumbon"));
							temp.set("zipCode", addre.get("zipCode"));
							temp.insert();
						}
					}
				}
			}
			st = ordmast.next();
		}

		// Individual policies use the 92000000 to 93000000 range with the same status, holder and
		// lookup rules, but without the preName test.
		st = indmast.equalGreat("92000000");
		while (st && M.cmps(indmast.get("policyNo"), "93000000") == -1 && temp.fileSize()<=200) {

			if (indmast.get("policyStatus1").charAt(0) == 'L') {
				System.out.println( "policyStatus = " +
								indmast.get("policyStatus1"));
				if (checkPolicy(indmast.get("nameID") )==true ){

					if (name.equal(indmast.get("nameID"))) {
						if (addre.equal(indmast.get("contactAddressID"))) {
							temp.set("nameID", indmast.get("nameID"));
							temp.set("policyNo", indmast.get("policyNo"));
							temp.set("preName", name.get("preName"));
							temp.set("firstName", name.get("firstName"));
							temp.set("lastName", name.get("lastName"));
							temp.set("addr", addre.get("address"));
							temp.set("tumbon", addre.get("tumbon"));
							temp.set("zipCode", addre.get("zipCode"));
							temp.insert();
						}
			   }
			 }
			}
			st = indmast.next();
		}
	}

   /**
    * Returns false as soon as either master holds a policy for this holder whose number starts
    * with 9 and whose first status character is I, J, A, S or #. Policies not starting with 9 are
    * ignored. Returns true when neither scan finds one, including when the holder has no policies
    * at all.
    */
   boolean checkPolicy(String nameID ) throws Exception {

		boolean st = ordmast1.equalGreat(nameID);
		while (st && ordmast1.get("nameID").equals(nameID)) {
			System.out.println("Check policy nameID " + ordmast1.get("nameID"));

			if (ordmast1.get("policyNo").charAt(0) == '9') {

				if (ordmast1.get("policyStatus1").charAt(0) == 'I') {
					return false;
				} else if (ordmast1.get("policyStatus1").charAt(0) == 'J') {
					return false;
				} else if (ordmast1.get("policyStatus1").charAt(0) == 'A') {
					return false;
				} else if (ordmast1.get("policyStatus1").charAt(0) == 'S') {
					return false;
				} else if (ordmast1.get("policyStatus1").charAt(0) == '#') {
					return false;
				}
			}
			st = ordmast1.next();
		}

		st = indmast1.equalGreat(nameID);
		while (st && indmast1.get("nameID").equals(nameID)) {
			System.out.println("Check policy nameID " + indmast1.get("nameID"));

			if (indmast1.get("policyNo").charAt(0) == '9') {

				if (indmast1.get("policyStatus1").charAt(0) == 'I') {
					return false;
				} else if (indmast1.get("policyStatus1").charAt(0) == 'J') {
					return false;
				} else if (indmast1.get("policyStatus1").charAt(0) == 'A') {
					return false;
				} else if (indmast1.get("policyStatus1").charAt(0) == 'S') {
					return false;
				} else if (indmast1.get("policyStatus1").charAt(0) == '#') {
					return false;
				}
			}
			st = indmast1.next();
		}
		System.out.println("------------------");
		return true;
	}
String[] addr ={"",""};

byte[] buffer188 = new byte[ 188 ];
byte[] buffer288 = new byte[ 288 ];
byte[] buffer388 = new byte[ 388 ];
/**
 * Walks the temporary file and routes each entry by address length. Entries with zip code 00000
 * are skipped. So are entries whose first formatted line contains both mapped markers, and those
 * that invalidAddr rejects. The rest also need two non-blank address lines.
 */
public void writeFile() throws Exception {
		temp.start(1);
		FileOutputStream fout = new FileOutputStream("PrintLabel1_388.txt");
		BufferedOutputStream bout = new BufferedOutputStream(fout);
		PrintStream pout = new PrintStream(bout);
		String data = "";
		address1 = new RandomAccessFile("PrintLabelStatusL_188.dat","rw");
		address2 = new RandomAccessFile("PrintLabelStatusL_288.dat","rw");
		address3 = new RandomAccessFile("PrintLabelStatusL_388.dat","rw");
		// The three .dat files are truncated so each run starts them empty; PrintLabel1_388.txt is
		// recreated by its FileOutputStream.
		address1.setLength(0);
		address2.setLength(0);
		address3.setLength(0);

		boolean st = temp.first();

		while (st) {
			String addrType = "";
			if (!temp.get("zipCode").equals("00000")) {
				policy = setLength(temp.get("policyNo"),8);
				firstName = setLength(temp.get("firstName"),30);
				lastName = setLength(temp.get("lastName"),30);
				addr = AddressFnc.format2LineAddress(false,
				temp.get("addr"), temp.get("tumbon"),
				temp.get("zipCode"));

				 // This check only logs; the entry still goes on to the address tests.
				 if (firstName.trim().equals(M.mapt("v6f,"))){
					System.out.println("found kanda");
				}
				 if (addr[0].indexOf(M.mapt("wmpxitdyo=u;b9")) >= 0 && addr[0].indexOf(M.mapt("iy=fk4bgKd")) >= 0){
				System.out.println("found northwind");
				} else if(invalidAddr(temp.get("addr"))){
					System.out.println("invalid address");
				} else {
						preName = Prename.getAbb(temp.get("preName"));
						preName = setLength(preName,20);
				 if(addr[0].trim().length() != 0 && addr[1].trim().length() != 0){
					// Fixed-width layout: policy 8 + prename 20 + first name 30 + last name 30 +
					// two address lines of 50 gives 188 characters. The same layout with lines of
					// 100 gives 288.
					if (addr[0].length() <= 40 && addr[1].length()<=40){
						buffer188 = M.utok(policy+preName+firstName+lastName+setLength(addr[0],50)+setLength(addr[1],50));
						address1.write(buffer188);
						count188++;
					 }else if (addr[0].length() <= 100 && addr[1].length()<=100){
						 	buffer288 = M.utok(policy+preName+firstName+lastName+setLength(addr[0],100)+setLength(addr[1],100));
							address2.write(buffer288);
							count288++;
					}else {
				 		addrType = getAddrType(temp.get("tumbon"));
						 String[] address = AddressFnc.format2MultiLineAddress(true,
									temp.get("addr"), temp.get("tumbon"),
									temp.get("zipCode"));
							data = addrType + "|"
											+ temp.get("zipCode") + "|"
											+ temp.get("policyNo") + "|"
											+ Prename.getFull(temp.get("preName")) + "|"
											+ temp.get("firstName") + "|"
											+ temp.get("lastName") + "|"
											+ address[0] + "|"
											+ address[1] + "|"
											+ address[2] + "\n";
							fout.write(M.utos(data));
						}
					}
				}
			}
			st = temp.next();
		}
	}

	/**
	 * Returns 1 when the tumbon passes either the Bangkok test or the parcel-boundary test,
	 * otherwise 0.
	 */
	String getAddrType(String address){
		if(AddressFnc.itisBangkok(address)){
			return "1";
		}else if(AddressFnc.itisBoundaryForParcel(address)){
			return "1";
		}
		return "0";
	}

	 /**
	  * Invalid when blank, when no line begins with N, or when a line begins with N but none with
	  * S, A or M. Only the first character of each line counts: "N12\nS Main" is valid, while
	  * "N12" alone is invalid. The line scan stops at a newline at position 0 or at the very end.
	  */
	 public static boolean invalidAddr(String s) {
		    if (s.trim().equals("")) return true;
			int idx = 0;
			boolean fM = false;
			boolean fS = false;
			boolean fA = false;
			boolean fN = false;
			if (s.substring(0,1).equals("N")) fN =  true;
			while ((idx = s.indexOf('\n')) > 0 && idx < s.length()-1) {

				s = s.substring(idx+1).trim();
				if (s.length() == 0) break;
				if (s.substring(0,1).equals("N")) fN =  true;
				if (s.substring(0,1).equals("S")) fS =  true;
				if (s.substring(0,1).equals("A")) fA =  true;
				if (s.substring(0,1).equals("M")) fM =  true;
			}

			if (!fN) {

				return true;
			}
			else if (fS || fA || fM){

				return false;
			}
			return true;
		}

	/**
	 * Pads s on the right with spaces to len characters; for example, "AB" with 5 gives "AB   ".
	 */
	public String setLength(String s,int len){
		return (s+M.clears(' ',len - s.length()));
	}

	public static void main(String[] args) throws Exception {
		new DMStatusL();
	}
}
