/*
 * Reads sales IDs line by line from a batch file and collects each ID's qualifying applications
 * into a TempFile keyed by policyNo. It then writes the TempFile as colon-separated lines to file
 * plus the policyno argument, .txt. For each application it records the status, insured name,
 * branch, sum and premium, an inv value from case records, and a names string from getSales. The
 * constructor runs the whole export. tmp is state shared by the read loop, getSales, which sets
 * its sales field, and showFileoutput, which reads it back.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class SearchStructSales {
	TempFile tmp;
	String[] field = { "policyNo", "insuredName", "branch", "sum", "premium", "statusP", "statusA", "statusDate", "inv", "sales" };
	int[] len = {};
	String[] key = { "policyNo" };
	FileOutputStream fout;

	public SearchStructSales(String policyno) throws Exception {
		tmp = new TempFile(field,len);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);
		Mrecord fileappln = Masic.opens("");
		Mrecord fileinsured = Masic.opens("");
		Mrecord filecase = Masic.opens("");
		Mrecord filepremd = Masic.opens("");
		Mrecord appstat = Masic.opens("");

		fileappln.start(2);
		appstat.start(1);
		fout = new FileOutputStream("outfile"+policyno+".txt");

		int icurr = 0;
		RandomAccessFile fsale = new RandomAccessFile("/home/batchuser/fileSales_"+policyno, "");
		String line = fsale.readLine();
		while (line != null) {
			// Applications are read from the position after the line's key while salesID still
			// equals the line and tabianLapseFlag is 'N'. The first record that fails either test
			// ends this sales ID.
			boolean found = fileappln.great(line+"");
			while (found) {
				if (M.cmps(fileappln.get("salesID"), line) != 0) break;
				if (fileappln.get("tabianLapseFlag").charAt(0) != 'N') break;
				if (M.cmps(fileappln.get("payDate"),"") >=0 && M.cmps(fileappln.get("payDate"),"") <= 0) {
				tmp.newRecord();
				tmp.initRecord('0');
				// A policy number that is neither all zeros nor blank becomes the key, and its
				// status comes from the first policy file that holds it. Otherwise the application
				// number is the key; its status comes from appstat, or else from the application's
				// own status and record date.
				if (M.cmps(fileappln.get("policyNo"), "00000000") != 0 && fileappln.get("policyNo").trim().length() != 0) {
					tmp.set("policyNo",fileappln.get("policyNo"));
					String[] pfileappln = {"", "", ""};
					for (int j=0 ; j<pfileappln.length ; j++) {
						Mrecord fileappln2 = CFile.opens(""+pfileappln[j]+"");
						if (fileappln2.equal(fileappln.get("policyNo"))) {
							tmp.set("statusP",fileappln2.get("policyStatus1"));
							tmp.set("statusDate",fileappln2.get("policyStatusDate1"));
							break;
						}
					}
				} else {
					tmp.set("policyNo",fileappln.get("applicationNo"));
					if (appstat.equal(fileappln.get("applicationNo"))) {
						tmp.set("statusA",appstat.get("status"));
						tmp.set("statusDate",appstat.get(""));
					} else {
						tmp.set("statusA",fileappln.get("applicationStatus"));
						tmp.set("statusDate",fileappln.get("recordDate"));
					}
				}

				if (fileinsured.equal(fileappln.get("tempPolicyNo"))) {
					tmp.set("insuredName",
						Prename.getFull(fileinsured.get(""))+
						fileinsured.get("firstName")+" "+
						fileinsured.get("lastName"));
				}

				tmp.set("branch",fileappln.get("caseOwnerBranch"));
				if (filepremd.equal(fileappln.get("tempPolicyNo")+ M.stou(""))) {
					tmp.set("sum",filepremd.get("sum"));
					tmp.set("premium",filepremd.get("premium"));
				} else {
					tmp.set("sum",filepremd.get("sum"));
					tmp.set("premium",filepremd.get("premium"));
				}

				boolean hasInvoce = false;
				// Reusing found here is harmless because fileappln.next() resets it before the
				// outer loop tests it. hasInvoce becomes true when at least one consecutive case
				// of type P references this application.
				found = filecase.great(""+fileappln.get("applicationNo"));
				while (found) {
					if (filecase.get("caseType").charAt(0) != 'P') break;
					if (M.cmps(filecase.get("referenceNo"),fileappln.get("applicationNo")) != 0) break;
					hasInvoce = true;
					found = filecase.next();
				}
				if (hasInvoce) {
					tmp.set("inv","");
				} else {
					tmp.set("inv","");
				}
				// getSales writes the sales field of the current tmp record, so it must run after
				// newRecord and before add.
				getSales(fileappln.get("salesID"));
				tmp.add();
				}
				found = fileappln.next();
			}
			line = fsale.readLine();
		}

		showFileoutput(policyno);
	}
	/**
	 * Finds salesID's own strid by key 1, then climbs parentStrid by key 0. For each kept level
	 * that has a person record, it appends strid:title name:; a sales ID with no struct entry
	 * leaves the field empty.
	 */
	void getSales(String salesID) throws Exception {
		Mrecord strrec = CFile.opens("");
		Mrecord personrec = CFile.opens("");
		personrec.start(1);
		strrec.start(1);
		String names = "";
		if (strrec.equal(salesID)) {
			String strid = strrec.get("strid");
			strrec.start(0);
			boolean equal=strrec.equal(strid);
			boolean first=true;
			// walk up the structure, keeping the own level and the B, D and G levels
			while (equal) {
				if (strrec.get("strid").charAt(0) == 'B' ||
					strrec.get("strid").charAt(0) == 'D' ||
					strrec.get("strid").charAt(0) == 'G' || first) {
					if (personrec.equal(strrec.get("salesID"))) {
						String namecode = strrec.get("strid")+":"+
							Prename.getFull(personrec.get(""))+
							personrec.get("firstName").trim()+" "+
							personrec.get("lastName").trim();
						names += namecode+":";
					}
				}
				equal = strrec.equal(strrec.get("parentStrid"));
				first = false;
			}
		}
		tmp.set("sales",names);
	}

	void showFileoutput(String policyno) throws Exception {
		System.out.println("----- showFileoutput -----");
		fout = new FileOutputStream("file"+policyno+".txt");
		boolean found = tmp.first();
		while (found) {
			String string = "";
			for (int i=0 ; i<field.length ; i++) {
				// Column 7 is statusDate and is formatted by DateInfo.formatDate. Every field,
				// including the last, ends with a colon before the line is written with CR LF.
				if (i==7) string += DateInfo.formatDate(1, tmp.get(field[i]))+":";
				else string += tmp.get(field[i])+":";
			}
			fout.write(M.utos(string));

			fout.write((byte)0x0d);
			fout.write((byte)0x0a);
			found = tmp.next();
		}
	}

	public static void main(String[] args) {
		try {
			SearchStructSales ab = new SearchStructSales(args[0]);
		} catch (Exception e) {
			System.out.println("Error = "+e.getMessage());
		}
	}

}
