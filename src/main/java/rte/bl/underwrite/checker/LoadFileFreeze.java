/*
 * Loads three "!"-separated text exports into three record files chosen by key, then writes them
 * back out as two CSV reports. main runs the steps in a fixed order: buildFile appends a row to
 * the load log and returns the run's sequence number, loadFile stamps every loaded row with that
 * number, and createTextFile reads back only rows carrying it. In each method the arrays line up
 * by index (file prefix dd, field names ff, source columns gg), so fileName[x] always loads into
 * dd[x]. A key of "05" is replaced by "ha" before any data file name is built.
 */
package rte.bl.underwrite.checker;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class LoadFileFreeze {

	public LoadFileFreeze() {
	}

	/**
	 * The sequence starts at "000000001" when the log is new or empty; otherwise it is M.inc of
	 * the seq on the last log row. The log row is inserted before the data files are checked, so
	 * it exists even if loading later throws. fileName needs at least three entries.
	 */
	public String buildFile(String key, String fileName[]) throws Exception {
		String dd[] = new String[3];
		dd[0] = "freezet";
		dd[1] = "tfznationt";
		dd[2] = "tfzbirtht";
		String seq = "000000001";
		Mrecord fileLog = null;

		if (!CFile.isFileExist("freezelog@amlo")) {
			CFile.build("freezelog@amlo");
		} else {
			fileLog = CFile.opens("freezelog@amlo");
			fileLog.last();
			if (fileLog.fileSize() != 0) {
				seq = M.inc(fileLog.get("seq"));
			}
		}

		// fileLog is still null only when the log was just built in the first branch.
		if (fileLog == null) {
			fileLog = CFile.opens("freezelog@amlo");
		}

		fileLog.set("seq", M.setlen(seq, 9));
		fileLog.set("type", key);
		fileLog.set("tranDate", DateInfo.sysDate());
		fileLog.set("fileName1", fileName[0].trim());
		fileLog.set("fileName2", fileName[1].trim());
		fileLog.set("fileName3", fileName[2].trim());
		fileLog.set("status", "O");
		fileLog.insert();
		if (key.equals("05")) {
			key = "ha";
		}

		for (int x = 0; x < dd.length; x++) {
			String fileName1 = dd[x] + key + "@amlo";
			if (!CFile.isFileExist(fileName1)) {
				CFile.build(fileName1);
			}
		}
		return seq;
	}

	/**
	 * The first line of each input is skipped as a header. Each later line fills the fields of
	 * ff[x] in order, with gg[x][b] giving the source column for ff[x][b]; for example the name
	 * file takes entityID from column 0 and singleName from column 9. The last field, seq, has no
	 * gg entry and always takes the seq argument.
	 */
	public void loadFile(String key, String fileName[], String checker, String seq) throws Exception {
		String[] dd = new String[3];
		dd[0] = "freezet";
		dd[1] = "tfznationt";
		dd[2] = "tfzbirtht";
		String ff[][] = new String[3][];
		ff[0] = new String[6];
		ff[0][0] = "entityID";
		ff[0][1] = "nameType";
		ff[0][2] = "firstName";
		ff[0][3] = "lastName";
		ff[0][4] = "singleName";
		ff[0][5] = "seq";


		ff[1] = new String[6];
		ff[1][0] = "entityID";
		ff[1][1] = "idType";
		ff[1][2] = "idValue";
		ff[1][3] = "country";
		ff[1][4] = "infoSource";
		ff[1][5] = "seq";

		ff[2] = new String[5];
		ff[2][0] = "entityID";
		ff[2][1] = "birthDate";
		ff[2][2] = "birthPlace";
		ff[2][3] = "birthCountry";
		ff[2][4] = "seq";


		int gg[][] = new int[3][];
		gg[0] = new int[5];
		gg[0][0] = 0;
		gg[0][1] = 2;
		gg[0][2] = 3;
		gg[0][3] = 5;
		gg[0][4] = 9;

		gg[1] = new int[5];
		gg[1][0] = 0;
		gg[1][1] = 3;
		gg[1][2] = 4;
		gg[1][3] = 5;
		gg[1][4] = 10;

		gg[2] = new int[4];
		gg[2][0] = 0;
		gg[2][1] = 3;
		gg[2][2] = 4;
		gg[2][3] = 5;
		if (key.equals("05")) {
			key = "ha";
		}
		for (int x = 0; x < dd.length; x++) {
			System.out.println(fileName[x] + " " + dd[x]);
			Mrecord fin = CFile.opens(dd[x] + key + "@amlo");
			RandomAccessFile txt = new RandomAccessFile(fileName[x], "r");
			int count = 0;
			int ins = 0;
			String str = txt.readLine();
			while (str != null) {
				count++;
				if (count != 1) {
					// split drops trailing empty fields, so a short row can have fewer columns
					// than gg expects; the singleName and generic branches below check the length
					// and write "" instead.
					String txts[] = str.split("!");
					for (int b = 0; b < ff[x].length; b++) {
						if (ff[x][b].equals("seq")) {
							fin.set(ff[x][b], seq);
						} else if (ff[x][b].equals("singleName")) {
							if (txts.length <= gg[x][b]) {
								fin.set(ff[x][b], "");
							} else if (txts[gg[x][b]].trim().length() > 100) {
								// Names longer than 100 characters keep only their first 99
								// characters.
								fin.set(ff[x][b], txts[gg[x][b]].trim().substring(0, 99));
							} else {
								fin.set(ff[x][b], txts[gg[x][b]].trim());
							}

						} else if (ff[x][b].equals("infoSource")) {
							if (!txts[gg[x][b]].toUpperCase().trim().startsWith(checker.toUpperCase())) {
								// look through the later columns for a source starting with the checker prefix
								boolean cc = true;
								// The search starts at column 11 and moves right until a column
								// starts with the checker prefix; a row with no such column keeps
								// the value of the infoSource column.
								int y1 = 11;
								while (cc && y1 < txts.length) {
									if (txts[y1].toUpperCase().trim().startsWith(checker.toUpperCase())) {
										cc = false;
										fin.set(ff[x][b], txts[y1].trim());
									} else {
										y1++;
									}
								}
								if (cc) {
									fin.set(ff[x][b], txts[gg[x][b]].trim());
								}

							} else {
								fin.set(ff[x][b], txts[gg[x][b]].trim());
							}
						} else if (txts.length > gg[x][b]) {
							fin.set(ff[x][b], txts[gg[x][b]].trim());
						} else {
							fin.set(ff[x][b], "");
						}

					}
					// A failed insert prints the row's first column and is not counted; the
					// summary compares lines read, header included, with inserts.
					if (fin.insert()) {
						ins++;
					} else {
						System.out.println(txts[0]);
					}
				}
				str = txt.readLine();
			}
			System.out.println("read : " + count + "  insert : " + ins);
		}
	}

	/**
	 * Writes two CSV files under /logfile/underwrite, only the first of which has date in its
	 * name. For each name row of this seq it gathers the entity's nationality and birth rows,
	 * looked up by seq followed by entityID.
	 */
	public void createTextFile(String key, String pNo, String date, String seq) throws Exception {
		String mLine;
		FileOutputStream out = new FileOutputStream("/logfile/underwrite/filefreeze-" + key + "-" + pNo + "_" + date + "_" + DateInfo.sysDate() + ".csv");
		FileOutputStream out1 = new FileOutputStream("/logfile/underwrite/filefreeze-" + key + "-" + pNo + "_" + DateInfo.sysDate() + ".csv");
		if (key.equals("05")) {
			key = "ha";
		}
		Mrecord fid = CFile.opens("freezet" + key + "@amlo");
		fid.start(3);
		Mrecord fin = CFile.opens("tfznationt" + key + "@amlo");
		fin.start(1);
		Mrecord fbt = CFile.opens("tfzbirtht" + key + "@amlo");
		fbt.start(1);
		mLine = "ENTITY_ID,NAME_TYPE,FIRST_NAME,LAST_NAME,SINGLE_NAME,ID_VALUE,COUNTRY,INFO_SOURCE,BIRTHDATE";
		String mLine1 = "ENTITY_ID,FIRST_NAME,MIDDLE_NAME,SUR_NAME,BIRTHDATE,INFO_SOURCE,ORG_ID";
		out.write(M.utos(mLine + "\n"));
		out1.write(M.utos(mLine1 + "\n"));
		String idValue = "", country = "", infoSource = "", birthDate = "";
		// The outer loop ends once next() returns false or the current name row's seq differs from
		// seq; the inner loops stop the same way on seq or entityID.
		boolean w = fid.equalGreat(seq);
		while (w && fid.get("seq").equals(seq)) {
			idValue = "";
			country = "";
			infoSource = "";
			birthDate = "";
			boolean q = fin.equalGreat(seq + fid.get("entityID"));
			while (q && seq.equals(fin.get("seq")) && fid.get("entityID").equals(fin.get("entityID"))) {
				// Each value gets a leading "/" that is removed below, so two rows with ids "X"
				// and "Y" give "X/Y", and an entity with no rows gives "".
				idValue += "/" + fin.get("idValue").trim();
				country += "/" + fin.get("country").trim();
				infoSource += "/" + fin.get("infoSource").trim();
				q = fin.next();
			}
			boolean p = fbt.equalGreat(seq + fid.get("entityID"));
			while (p && seq.equals(fbt.get("seq")) && fid.get("entityID").equals(fbt.get("entityID"))) {
				birthDate += "/" + fbt.get("birthDate").trim();
				p = fbt.next();
			}
			if (idValue.length() > 0) {
				idValue = idValue.substring(1);
			}
			if (country.length() > 0) {
				country = country.substring(1);
			}
			if (infoSource.length() > 0) {
				infoSource = infoSource.substring(1);
			}
			if (birthDate.length() > 0) {
				birthDate = birthDate.substring(1);
			}
			String idLine = fid.get("entityID") + "," + fid.get("nameType") + "," + fid.get("firstName").trim() + "," + fid.get("lastName").trim() + ",";
			idLine += fid.get("singleName").trim() + "," + idValue + "," + country + "," + infoSource + "," + birthDate;
			out.write(M.utos(idLine + "\n"));

			// The second layout leaves MIDDLE_NAME empty and puts idValue under ORG_ID.
			String idLine1 = fid.get("entityID") + "," + fid.get("firstName").trim() + ",," + fid.get("lastName").trim() + ",";
			idLine1 += birthDate + "," + infoSource + "," + idValue;
			out1.write(M.utos(idLine1 + "\n"));
			w = fid.next();
		}
	}

	/**
	 * Expects seven arguments in order: pNo, key, date, checker and the name, nationality and
	 * birth input files. Exit status is 0 on success and 1 after any exception, whose message is
	 * printed.
	 */
	public static void main(String args[]) {
		try {
			LoadFileFreeze loadFileFreeze = new LoadFileFreeze();
			String pNo = args[0];
			String key = args[1];
			String date = args[2];
			String checker = args[3];
			String fileName[] = new String[3];
			fileName[0] = args[4];
			fileName[1] = args[5];
			fileName[2] = args[6];
			String seq = loadFileFreeze.buildFile(key, fileName);
			loadFileFreeze.loadFile(key, fileName, checker, seq);
			loadFileFreeze.createTextFile(key, pNo, date, seq);
			System.exit(0);
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
			System.exit(1);
		}
	}
}
