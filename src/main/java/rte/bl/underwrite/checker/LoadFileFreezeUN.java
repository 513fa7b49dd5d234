/*
 * Runs the same load-and-report flow as the freeze loader for another set of record files, with
 * the key picked in main from the first file's name. Before loading, buildFile may copy the
 * current rows of the three record files into year-suffixed files, then calls CFile.build on the
 * three base files. loadFile fills them from the "!"-separated inputs and adds a name80 field
 * derived from the single name, and createTextFile writes one quoted CSV row per name record.
 * loadFile sets no seq field; a seq is written into the log and into rows copied by buildFile.
 */
package rte.bl.underwrite.checker;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class LoadFileFreezeUN {

	public LoadFileFreezeUN() {
	}

	/**
	 * ff here lists the fields copied in the clone step, seq included.
	 */
	public void buildFile(String key, String fileName[]) throws Exception {
		String dd[] = new String[3];
		dd[0] = "freezeun";
		dd[1] = "fznation";
		dd[2] = "fzbirth";

		String ff[][] = new String[3][];
		ff[0] = new String[4];
		ff[0][0] = "entityID";
		ff[0][1] = "nameType";
		ff[0][2] = "singleName";
		ff[0][3] = "seq";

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

		System.out.println("buildFile");

		String seq = "000000001";
		Mrecord fileLog = null;

		boolean clone = false;

		if (!CFile.isFileExist("freezeunlog@amlo")) {
			CFile.build("freezeunlog@amlo");
		} else {
			fileLog = CFile.opens("freezeunlog@amlo");
			fileLog.last();
			if (fileLog.fileSize() != 0) {
				// From the last log row the search walks backwards to the first row with this key
				// whose status starts with 'O'; previous() returning false ends it with clone
				// still false. seq is still based on the last row, not the one found.
				seq = M.inc(fileLog.get("seq"));

				// walk back to find an open load of the same type
				boolean loop = true;
				while (loop) {
					if (fileLog.get("type").equals(key) && fileLog.get("status").charAt(0) == 'O') {
						loop = false;
						clone = true;
					} else {
						loop = fileLog.previous();
					}
				}
			}
		}

		if (fileLog == null) {
			fileLog = CFile.opens("freezeunlog@amlo");
		}

		System.out.println("seq : " + seq + "  clone : " + clone);
		// The copy runs only when such a row was found and the name file for key already exists.
		// It logs seq with status "C", copies every row of each base file into the file named with
		// characters 2 to 5 of the system date after the key, stamps each copy with that seq, then
		// logs the next seq from M.inc with status "O" and the new file names.
		if (CFile.isFileExist(dd[0] + key + "@amlo") && clone == true) {
			String sysDate = DateInfo.sysDate();
			String yy = sysDate.substring(2, 6);
			Mrecord fnew = null, fold = null;
			fileLog.set("seq", M.setlen(seq, 9));
			fileLog.set("type", key);
			fileLog.set("tranDate", DateInfo.sysDate());
			fileLog.set("status", "C");
			fileLog.insert();

			System.out.println(" in loop clone");
				for (int y = 0; y < dd.length; y++) {
					if(!CFile.isFileExist(dd[y] + key + yy + "@amlo")){
						CFile.build(dd[y] + key + yy + "@amlo");
					}
					String fileOpen =  dd[y] + key + "@amlo";
					fnew = CFile.opens(dd[y] + key + yy + "@amlo");
					fold = CFile.opens(fileOpen);
					boolean w = fold.first();
					while (w) {
						for (int b = 0; b < ff[y].length; b++) {
							if (ff[y][b].trim().equals("seq")) {
								fnew.set(ff[y][b], M.setlen(seq, 9));
							} else {
								fnew.set(ff[y][b], fold.get(ff[y][b]).trim());
							}

						}
						fnew.insert();
						w = fold.next();
					}
				}
				seq = M.inc(seq);
				fileLog.set("seq", M.setlen(seq, 9));
				fileLog.set("type", key);
				fileLog.set("tranDate", DateInfo.sysDate());

				fileLog.set("fileName1", fileName[0].trim());
				fileLog.set("fileName2", fileName[1].trim());
				fileLog.set("fileName3", fileName[2].trim());
				fileLog.set("status", "O");
				fileLog.insert();
		} else {
			fileLog.set("seq", M.setlen(seq, 9));
			fileLog.set("type", key);
			fileLog.set("tranDate", DateInfo.sysDate());

			fileLog.set("fileName1", fileName[0].trim());
			fileLog.set("fileName2", fileName[1].trim());
			fileLog.set("fileName3", fileName[2].trim());
			fileLog.set("status", "O");
			fileLog.insert();
		}
		for (int x = 0; x < dd.length; x++) {
			String fileBuild = "" + dd[x] + key + "@amlo";
			CFile.build(fileBuild);
		}
	}

	/**
	 * The header line is skipped and each field is filled from column gg[x][b] of the split line;
	 * singleName and name80 both read column 9. singleName is uppercased, and name80 keeps only
	 * the letters A to Z, so " o'Neil  Smith" becomes "ONEILSMITH". Values over 100 characters
	 * keep their first 99.
	 */
	public void loadFile(String key, String fileName[], String checker) throws Exception {
		
		String[] dd = new String[3];
		dd[0] = "freezeun";
		dd[1] = "fznation";
		dd[2] = "fzbirth";
		String ff[][] = new String[3][];
		ff[0] = new String[4];
		ff[0][0] = "entityID";
		ff[0][1] = "nameType";
		ff[0][2] = "singleName";
		ff[0][3] = "name80";

		ff[1] = new String[5];
		ff[1][0] = "entityID";
		ff[1][1] = "idType";
		ff[1][2] = "idValue";
		ff[1][3] = "country";
		ff[1][4] = "infoSource";

		ff[2] = new String[4];
		ff[2][0] = "entityID";
		ff[2][1] = "birthDate";
		ff[2][2] = "birthPlace";
		ff[2][3] = "birthCountry";


		int gg[][] = new int[3][];
		gg[0] = new int[4];
		gg[0][0] = 0;
		gg[0][1] = 2;
		gg[0][2] = 9;
		gg[0][3] = 9;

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

		for (int x = 0; x < dd.length; x++) {
			System.out.println(fileName[x] + " " + dd[x]);
			String fileOpen =  dd[x] + key + "@amlo";
			Mrecord fin = CFile.opens(fileOpen);
			RandomAccessFile txt = new RandomAccessFile(fileName[x], "r");
			int count = 0;
			int ins = 0;
			String str = txt.readLine();
			while (str != null) {
				count++;
				if (count != 1) {
					String txts[] = str.split("!");
					for (int b = 0; b < ff[x].length; b++) {
						if (ff[x][b].equals("singleName")) {
							if (txts[gg[x][b]].trim().length() > 100) {
								fin.set(ff[x][b], txts[gg[x][b]].trim().substring(0, 99).toUpperCase());
							} else {
								fin.set(ff[x][b], txts[gg[x][b]].trim().toUpperCase());
							}

						} else if (ff[x][b].equals("name80")) {
							String txts_name = txts[gg[x][b]].trim().toUpperCase();
							txts_name = removeCharactor(txts_name,' ');
							txts_name = isEnglish(txts_name);
							if (txts_name.length() > 100) {
								fin.set(ff[x][b], txts_name.trim().substring(0, 99));
							} else {
                                fin.set(ff[x][b], txts_name.trim());
							}
						} else if (ff[x][b].equals("infoSource")) {
							if (!txts[gg[x][b]].toUpperCase().trim().startsWith(checker.toUpperCase())) {
								// look through the later columns for a source starting with the checker prefix
								boolean cc = true;
								// Same rightward search from column 11 as the freeze loader; a row
								// with no matching column keeps the info-source column as read.
								fin.set(ff[x][b], txts[gg[x][b]].trim());
								int y1 = 11;
								while (cc && y1 < txts.length) {
									if (txts[y1].toUpperCase().trim().startsWith(checker.toUpperCase())) {
										cc = false;
										fin.set(ff[x][b], txts[y1].trim());
									}else{
										y1++;
									}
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
					// As in the freeze loader, a failed insert prints the first column and is not
					// counted.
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
	 * Reads every name record from first() onward, not just one run, and finds nationality and
	 * birth rows by entityID alone. Each value is wrapped in double quotes, and several child rows
	 * are joined with "/" once the leading separator is dropped.
	 */
	public void createTextFile(String key, String pNo, String date) throws Exception {
		String mLine;
		FileOutputStream out = new FileOutputStream("/logfile/underwrite/filefreezeun" + pNo + "_" + date + "_" + DateInfo.sysDate() + ".csv");
		Mrecord fun = CFile.opens("freezeun" + key + "@amlo");
		fun.start(1);
		Mrecord fid = CFile.opens("fznation" + key + "@amlo");
		Mrecord fin = CFile.opens("fzbirth" + key + "@amlo");
		mLine = "ENTITY_ID,NAME_TYPE,SINGLE_NAME,ID_VALUE,COUNTRY,INFO_SOURCE,BIRTHDATE";
		out.write(M.utos(mLine + "\n"));
		boolean w = fun.first();
		while (w) {
			String idValue = "", country = "", infoSource = "", birthDate = "";
			boolean q = fid.equalGreat(fun.get("entityID"));
			// The inner loops end when next() returns false or the child row's entityID no longer
			// matches.
			while (q && fun.get("entityID").equals(fid.get("entityID"))) {
				idValue += "/" + fid.get("idValue").trim();
				country += "/" + fid.get("country").trim();
				infoSource += "/" + fid.get("infoSource").trim();
				q = fid.next();
			}
			boolean p = fin.equalGreat(fun.get("entityID"));
			while (p && fun.get("entityID").equals(fin.get("entityID"))) {
				birthDate += "/" + fin.get("birthDate").trim();
				p = fin.next();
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

			String idLine = "\"" + fun.get("entityID") + "\",\"" + fun.get("nameType") + "\",\"" + fun.get("singleName").trim()
					+ "\",\"" + idValue + "\",\"";
			idLine += country + "\",\"" + infoSource + "\",\"" + birthDate + "\"";
			out.write(M.utos(idLine + "\n"));
			w = fun.next();
		}
	}

  /**
   * Returns str with every occurrence of delKey removed, so "A B C" with ' ' gives "ABC"; an empty
   * string gives "".
   */
  public String removeCharactor(String str,char delKey){
	 String  outStr = "";
	 for(int i=0;i<str.length();i++){
	   char ch = str.charAt(i);
	   if(ch != delKey){
		 outStr += str.charAt(i);
	   }
	 }
	return outStr;
   }

  /**
   * Returns engStr keeping only characters found in the uppercase A to Z string; lowercase
   * letters, digits and punctuation are dropped, so "AB-1c" gives "AB".
   */
  public String isEnglish(String engStr){
     String  enStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	 String  outStr = "";
	 for(int i=0;i<engStr.length();i++){
	   String ch = engStr.charAt(i)+"";
	   if(enStr.indexOf(ch) >= 0){
		 outStr += engStr.charAt(i);
	   }
	 }
	 return outStr;
  }

	/**
	 * The first argument decides pNo and key: containing "1988" gives 1988 and tal, else "1718"
	 * gives 1718 and prk, else "2231" gives 2231 and irn, and anything else keeps 1267 and alk.
	 * args is passed whole as the file list, so args[0] to args[2] are the inputs, args[3] is the
	 * date in the report name and args[4] is the checker prefix.
	 */
	public static void main(String args[]) {
		try {
			System.out.println("start Program LoadFreezeUN");
			LoadFileFreezeUN loadFileFreeze = new LoadFileFreezeUN();
			String pNo = "1267";
			String key = "alk";
			System.out.println(" sub file : " + args[0].indexOf("1988"));
			if (args[0].indexOf("1988") >= 0) {
				pNo = "1988";
				key = "tal";
			} else if (args[0].indexOf("1718") >= 0) {
				pNo = "1718";
				key = "prk";
			}else if (args[0].indexOf("2231") >= 0) {
				pNo = "2231";
				key = "irn";
			}
			System.out.println("num : " + pNo + "  key : " + key);
			loadFileFreeze.buildFile(key, args);
			loadFileFreeze.loadFile(key, args, args[4]);
			loadFileFreeze.createTextFile(key, pNo, args[3]);
			System.exit(0);
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
			System.exit(1);
		}
	}
}
