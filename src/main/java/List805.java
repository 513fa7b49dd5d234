import java.io.FileInputStream;

import manit.Masic;
import manit.Mrecord;

/**
 * Reads app.txt, where each line gives a month suffix and an application number separated by a
 * colon. For each application found, it walks that application's his rows and, for 'O' or 'I'
 * entries whose index does not end in 'N', follows the index to ordmast or indmast, then to name
 * and person. It prints the application and policy when the person's reference ID or birth date
 * differs from the application's. itoc keeps a running count of these mismatches over the whole
 * file.
 */
class List805 {
	public static void main(String[] args) {

		try {
			Mrecord indmast = Masic.opens("indmast@mstpolicy");
			Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
			Mrecord name = Masic.opens("name@mstperson");
			Mrecord person = Masic.opens("person@mstperson");

			int m = 0;
			int itoc = 0;
			// open file
			FileInputStream in = new FileInputStream("app.txt");

			// get length of file
			int len = in.available();

			// create container
			byte body[] = new byte[len];

			in.read(body);
			String desStr = new String(body);

			String record[] = desStr.split("\n");
			// Starting at 1 skips the first line of the file.
			for (int i = 1; i < record.length; i++) {

				String[] tmp = record[i].split(":");

				if (tmp.length >= 0) {

					// tmp[0] picks the month's his and appln files; a line with no colon has no
					// tmp[1] and throws at the lookup below, ending the whole run in the catch.
					Mrecord his = Masic.opens("his" + tmp[0] + "@cunderwrite");
					Mrecord appln = Masic
							.opens("appln" + tmp[0] + "@cunderwrite");

					m++;
					if (appln.equal(tmp[1])) {
						for (boolean re = his.great(appln.get("applicationNo")); re; re = his
								.next()) {
							if (his.get("applicationNo").compareTo(
									appln.get("applicationNo")) == 0) {
								if (his.get("infoType").charAt(0) == 'O'
										|| his.get("infoType").charAt(0) == 'I') {
									if (his.get("infoType").charAt(0) == 'O') {

										// Checks the character at the trimmed length minus one; an
										// all-blank index gives -1 and throws.
										if (his.get("index").charAt(
												his.get("index").trim().length() - 1) != 'N') {
											// The first eight characters of index are used as the
											// policy number key.
											if (ordmast.equal(his.get("index")
													.substring(0, 8))) {
												if (name.equal(ordmast
														.get("nameID"))) {
													if (person
															.equal(name
																	.get("personID"))) {

														// Prints one fixed policy number with its person
														// data, tagged "G****", whether or not it
														// mismatches.
														if (his
																.get("index")
																.substring(0, 8)
																.compareTo(
																		"21818314") == 0) {
															System.out
																	.println("G**** "
																			+ his
																					.get("index")
																			+ " "
																			+ person.get("referenceID")
																			+ " "
																			+ person.get("birthDate")
																			+ " "
																			+ his.get("applicationNo"));
														}

														// A mismatch on either field alone is enough to
														// count and print.
														if (person
																.get("referenceID")
																.compareTo(
																		appln
																				.get("idNo")) != 0
																|| person
																		.get(
																				"birthDate")
																		.compareTo(
																				appln
																						.get(
																								"birthDate")) != 0) {

															itoc++;
															System.out
																	.println(appln
																			.get("applicationNo")
																			+ " "
																			+ his
																					.get("index")
																					.substring(
																							0,
																							8));
														}
													}
												}
											}
										}
									} else {
										// The 'I' path follows the same chain through indmast,
										// without the fixed-policy print.
										if (his
												.get("index")
												.charAt(
														his.get("index").trim()
																.length() - 1) != 'N') {
											if (indmast.equal(his.get("index")
													.substring(0, 8))) {
												if (name.equal(indmast
														.get("nameID"))) {
													if (person
															.equal(name
																	.get("personID"))) {

														if (person
																.get("referenceID")
																.compareTo(
																		appln
																				.get("idNo")) != 0
																|| person
																		.get(
																				"birthDate")
																		.compareTo(
																				appln
																						.get(
																								"birthDate")) != 0) {

															itoc++;
															System.out
																	.println(appln
																			.get("applicationNo")
																			+ " "
																			+ his
																					.get("index")
																					.substring(
																							0,
																							8));
														}

													}
												}
											}
										}
									}
								}
							} else {
								// his rows of one application are contiguous after great, so the
								// first other applicationNo ends the walk.
								break;
							}

						}

						// Checked once per application, so a jump past a multiple prints nothing:
						// from 299 to 301 no progress line appears.
						if (itoc != 0) {
							if (itoc % 300 == 0)
								System.out.println("found = " + itoc);
						}

						// Files are closed only for applications that were found.
						his.close();
						appln.close();

					}
				}
			}
		} catch (Exception e) {
			// Any exception stops the rest of the lines from being processed.
			System.out.println("Error = " + e.getMessage());
		}
	}
}
