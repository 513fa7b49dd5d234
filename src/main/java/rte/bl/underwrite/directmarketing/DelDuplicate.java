/*
 * Reads a delimited text file picked in a file dialog and, for each data line, may delete the
 * record in the store opened through CFile.opens whose key is built from two name fields. The
 * constructor drives everything in order. getTextFilesProcess sets tt, the store is opened, the
 * header line is skipped, and each line is split into a 12-slot array. checkName then moves a
 * leading prefix out of the first name field, each slot is cut to its cap in maxLen, and delFile
 * does the lookup and the delete. dmlist and count are shared between the constructor and delFile,
 * and main only creates an instance.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;

import javax.swing.JFileChooser;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

/**
 * All work happens in the constructor, so creating an instance runs the whole pass. The fields
 * carry state from the constructor into delFile and getTextFilesProcess.
 */
class DelDuplicate {
    /**
     * Record handle opened in the constructor and used by delFile, which calls equal, get and
     * delete on it. It is null until the constructor reaches CFile.opens, so delFile must not run
     * before that.
     */
    Mrecord dmlist;
    /**
     * Number of delete attempts over the whole run. delFile increases it before calling delete,
     * whether delete then returns true or false, and the constructor prints it after each accepted
     * line.
     */
    int count = 0;

    /**
     * Prefix joined to the constructor's fileName argument; the joined value is only printed,
     * never opened.
     */
    String path = M.classPath("rte/bl/underwrite/directmarketing");
    /**
     * Absolute path of the file chosen in getTextFilesProcess and the path the constructor reads.
     * It stays empty when the dialog is not approved.
     */
    String tt = "";
    /**
     * fdNameTxt and textName are set only when the dialog is approved: the full path and the bare
     * name of the chosen file.
     */
    String fdNameTxt = null;
    String textName;

    /**
     * Runs the whole pass: file choice, opening the store, then a loop over data lines. Any
     * exception ends the loop and only its message is printed, so lines after a failing one are
     * not processed and earlier deletes are not undone.
     */
    DelDuplicate(String fileName) {
        try {
            // Must run before the RandomAccessFile is created, because it is what sets tt.
            this.getTextFilesProcess();

            // The store is opened and start(0) is called once, before any line reaches delFile,
            // which depends on dmlist being set.
            dmlist = CFile.opens("dmlistname@cunderwrite");
            dmlist.start(0);

            // The println calls in this class only trace progress to standard output; none of them
            // change which records are deleted.
            System.out.println("-------- after open dmlist ");
            // fileName is rebuilt here but is only printed; the data comes from tt, not from this
            // argument.
            fileName = path + fileName.trim();

            System.out.println("-------fileName " + fileName);
            // When tt is still empty after a cancelled dialog, opening it throws and control goes
            // straight to the catch, so nothing is deleted. RandomAccessFile.readLine turns each
            // byte into one char, so the length caps applied later count bytes of the file.
            RandomAccessFile raf = new RandomAccessFile(tt, "r");

            // Running number written into rec[0]. It starts at "0" and is passed through M.addnum
            // only for lines that reach the delete block.
            String seq = "0";
            System.out.println("--------");
            // The first line is read and thrown away as a header. A file with only one line yields
            // no records.
            raf.readLine();
            System.out.println("--------");

            // Cap per rec slot, indexed like rec; -1 means no cap. rec has 12 slots, so only the
            // first 12 entries are used: rec[2] and rec[3] get 30, rec[4] gets 200, rec[10] gets 9
            // and rec[11] gets 13. The 30 caps on rec[2] and rec[3] keep the padding width in
            // delFile at zero or more.
            int[] maxLen = {-1, 20, 30, 30, 200, 20, 20, 20, 20, 20, 9, 13, 1, -1, -1};

            // Reads until readLine returns null at end of file. Each line is handled on its own;
            // only seq and count carry over between lines.
            for (String record = raf.readLine(); record != null; record = raf.readLine()) {
                // Turning '|' into '!' lets either character separate fields, so "A|B!C" splits
                // into A, B and C. String.split drops trailing empty fields, so missing slots stay
                // empty. A line made only of separators gives an empty array, and then fld[0]
                // throws and ends the run in the catch.
                record = record.replace('|', '!');
                String[] fld = record.split("!");

                // Twelve slots. The next loop replaces every initial value with "", so slots not
                // filled from fld hold empty strings and later trim and length calls never see
                // null.
                String[] rec = new String[]{" ", " ", " ", " ", " ", " ", " ", " ", " ",
                        M.clears('0', 8), "0", " ",
                };
                for (int ii = 0; ii < rec.length; ii++) {
                    rec[ii] = "";
                }

                int i = 1;

                // The first field goes to rec[1] as is, while the loop below shifts fld[1] to
                // fld[10] one slot right through M.stou. For a line of five fields, rec[2] to
                // rec[5] come from fld[1] to fld[4], and rec[6] to rec[11] stay empty.
                rec[1] = fld[0];
                // Fields beyond the last slot of rec are ignored.
                for (i = 1; i < fld.length && i + 1 < rec.length; i++) {
                    rec[i + 1] = M.stou(fld[i]);
                }

                System.out.println("before checkName");
                // rec[2] is the value searched for a prefix, as the second argument. checkName
                // returns {prefix, remainder}, or {rec[1], rec[2]} when no prefix matches.
                String[] nNam = this.checkName(rec[1], rec[2]);
                // Only a blank rec[1] is replaced, using the prefix found in rec[2]. When no
                // prefix matched, nNam[0] is that same blank rec[1].
                if (rec[1].trim().length() == 0) {
                    rec[1] = M.stou(nNam[0]);
                }

                System.out.println("Duplicate Data=" + record);
                System.out.println("-----citizen " + rec[11]);

                System.out.println("=======999 ");

                rec[1] = rec[1].trim();
                // rec[2] becomes the part after the prefix, which may start with spaces. It is
                // trimmed only in the delFile call, so the emptiness test below still counts those
                // spaces.
                rec[2] = nNam[1];
                // rec[3] is trimmed but never goes through checkName. A line moves on to
                // truncation and delFile only when rec[2] or rec[3] is non-empty at this point;
                // other lines are skipped without advancing seq.
                rec[3] = rec[3].trim();


                //Del Duplicate data
                if (rec[2].length() != 0 || rec[3].length() != 0) {
                    //check length string
                    for (i = 0; i < rec.length; i++) {
                        // Slots with cap -1, here only rec[0], are never cut. Others are cut with
                        // substring to their cap, so a 35-character rec[2] keeps its first 30
                        // characters.
                        if (maxLen[i] > 0) {
                            if (rec[i].length() > maxLen[i]) {
                                rec[i] = rec[i].substring(0, maxLen[i]);
                                // Only cuts of rec[10], whose cap is 9, are printed.
                                if (i == 10) {
                                    System.out.println(i + "---Chk format--" + rec[i]);
                                }
                            }
                        }

                    }
                    // seq advances only for lines that reached this block, so rec[0] numbers
                    // accepted lines, not lines read.
                    seq = M.addnum(seq, "1");
                    rec[0] = seq;
                    System.out.println("------9999 ------" + rec.length);
                    // The trimmed name remainder and rec[3] form the lookup key. Both were cut to
                    // 30 characters above, so trimming leaves them at 30 or fewer.
                    delFile(rec[2].trim(), rec[3].trim());
                    System.out.println(" Count " + count);
                }
            }
        } catch (Exception e) {
            // Only the message is printed; the pass stops at the line that threw, and count keeps
            // the attempts made so far.
            System.out.println("Error ---------- " + e.getMessage());
        }
    }

    /**
     * Shows an open-file dialog starting in a fixed directory. It records the choice in textName,
     * fdNameTxt and tt only when the dialog is approved. On cancel or error, tt keeps its previous
     * value, which is empty on the first call.
     */
    void getTextFilesProcess() {
        String startDirectory = "/c/rte/bl/underwrite/directmarketing/";
        JFileChooser fc = new JFileChooser(startDirectory);
        // showOpenDialog blocks until the dialog closes and returns which button or outcome ended
        // it.
        int rs = fc.showOpenDialog(null);
        if (rs == JFileChooser.APPROVE_OPTION) {
            String tmpDir = fc.getCurrentDirectory().getName(); // shortName
            this.textName = fc.getSelectedFile().getName(); // shortName
            String textNameT = startDirectory + this.textName;
            // tt gets the absolute path, not the short name, so the chosen file is read wherever
            // the user browsed, even outside startDirectory.
            this.fdNameTxt = fc.getSelectedFile().getAbsolutePath();
            tt = fdNameTxt;

        }
    }

    /**
     * Deletes a record only when three checks all hold. equal must find the key built from both
     * names, workDate must match a fixed literal, and fileName must begin with "QN". Each string
     * check counts as met when M.cmps returns 0. Nothing is returned; the outcome shows only in
     * count and the printed output.
     */
    void delFile(String fN, String mN) {
        // fN and mN arrive trimmed and at most 30 characters long, so 30 - length runs from 0 to
        // 30. A 12-character name is followed by M.clears(' ', 18), and the padded fN comes first
        // in the key.
        fN = fN + M.clears(' ', 30 - fN.length());
        mN = mN + M.clears(' ', 30 - mN.length());
        int ii = 0;

        System.out.println("-----delFile ");
        // When equal returns false, none of the later checks run, and the record is not deleted.
        if (dmlist.equal(fN + mN)) {
            System.out.println("----before workDate ");
            System.out.println("----workDate " + dmlist.get("workDate"));
            // A record whose names match but whose workDate differs from this literal is left in
            // place.
            if (M.cmps(dmlist.get("workDate"), "25521217") == 0) {
                System.out.println("----before FileName ");
                System.out.println("------FileName " + dmlist.get("fileName"));
                // The length test guards substring(0, 2), so a fileName that trims to fewer than
                // two characters is never deleted. The two characters are taken from the untrimmed
                // value, so leading spaces make the "QN" test fail.
                if (dmlist.get("fileName").trim().length() >= 2) {
                    if (M.cmps(dmlist.get("fileName").substring(0, 2), "QN") == 0) {
                        // count rises before delete is called, so it counts attempts, not
                        // successful deletes; bb is only printed.
                        count++;
                        System.out.println("-----before delete ---");
                        boolean bb = dmlist.delete();
                        System.out.println("-----after delete ---" + bb);
                    }
                }
            }
        }
        // Separate from the delete path: for one fixed pair of name literals, it prints what get
        // returns for workDate and fileName. It runs whether or not equal found the key.
        if (M.cmps(fN.trim(), M.stou("\u00c7\u00c3\u00c3\u00b3\u00c3\u00d1\u00b5\u00b9\u00ec")) == 0
                && M.cmps(mN.trim(), M.stou("\u00e2\u00c1\u00c3\u00d2\u00a1\u00d8\u00c5")) == 0) {
            System.out.println("999check---workDate " + dmlist.get("workDate"));
            System.out.println("999check----FileName " + dmlist.get("fileName"));
        }
    }

    // Splits a leading title off the given name; returns {title, remaining name}.
    String[] checkName(String nam, String surNam) {
        // nName starts as the two inputs, so a surname with no recognised prefix comes back
        // unchanged, with nam in slot 0.
        String[] nName = new String[]{"", ""};
        nName[0] = nam;
        nName[1] = surNam;

        // Every test checks that the length is greater than the prefix length, so substring and
        // charAt never go past the end. A value that is exactly a prefix with nothing after it is
        // not split. This dotted four-character form is tried before the three-character form in
        // the next block, so the dot goes into nName[0]. The next block does not exclude '.' as
        // the following character, so without this order it would leave the dot at the start of
        // the remainder.
        if (surNam.length() > 4) {
            if (M.cmps(surNam.substring(0, 4), M.stou("\u00a4\u00d8\u00b3.")) == 0) {
                nName[0] = "\u00a4\u00d8\u00b3";
                nName[1] = surNam.substring(4);
                return nName;
            }
        }
        if (surNam.length() > 3) {
            if (M.cmps(surNam.substring(0, 3), M.stou("\u00a4\u00d8\u00b3")) == 0) {
                // The prefix counts only when the character right after it is none of the listed
                // characters. Otherwise the block falls through to later tests, which may match
                // another prefix or leave the value unchanged.
                if (surNam.charAt(3) != M.stou('\u00d0') && surNam.charAt(3) != M.stou('\u00d2') &&
                        surNam.charAt(3) != M.stou('\u00d4') && surNam.charAt(3) != M.stou('\u00d5') &&
                        surNam.charAt(3) != M.stou('\u00d8') && surNam.charAt(3) != M.stou('\u00d9') &&
                        surNam.charAt(3) != M.stou('\u00d1') && surNam.charAt(3) != M.stou('\u00d3') &&
                        surNam.charAt(3) != M.stou('\u00d7') && surNam.charAt(3) != M.stou('\u00e8') &&
                        surNam.charAt(3) != M.stou('\u00e9') && surNam.charAt(3) != M.stou('\u00ea') &&
                        surNam.charAt(3) != M.stou('\u00eb') && surNam.charAt(3) != M.stou('\u00d1')) {
                    nName[0] = "\u00a4\u00d8\u00b3";
                    nName[1] = surNam.substring(3);
                    return nName;
                }
            }
        }
        // For an eight-character value starting with "KHUN.", the test 8 > 5 passes. When M.cmps
        // returns 0, nName[0] becomes "KHUN." and nName[1] the last three characters. A value of
        // exactly five characters skips this block.
        if (surNam.length() > 5) {
            if (M.cmps(surNam.substring(0, 5), M.stou("KHUN.")) == 0) {
                nName[0] = "KHUN.";
                nName[1] = surNam.substring(5);
                return nName;
            }
        }
        if (surNam.length() > 3) {
            // Same rule on the character after the prefix, but it excludes values that begin with
            // the eight-character prefix tested further down. That prefix starts with these same
            // three characters, so without the exclusion those values would be split after three
            // characters.
            if (M.cmps(surNam.substring(0, 3), M.stou("\u00b9\u00d2\u00c2")) == 0
                    && !(surNam.length() > 8 && M.cmps(surNam.substring(0, 8), M.stou("\u00b9\u00d2\u00c2\u00e1\u00be\u00b7\u00c2\u00ec")) == 0)) {
                if (surNam.charAt(3) != M.stou('\u00d0') && surNam.charAt(3) != M.stou('\u00d2') &&
                        surNam.charAt(3) != M.stou('\u00d4') && surNam.charAt(3) != M.stou('\u00d5') &&
                        surNam.charAt(3) != M.stou('\u00d8') && surNam.charAt(3) != M.stou('\u00d9') &&
                        surNam.charAt(3) != M.stou('\u00d1') && surNam.charAt(3) != M.stou('\u00d3') &&
                        surNam.charAt(3) != M.stou('\u00d7') && surNam.charAt(3) != M.stou('\u00e8') &&
                        surNam.charAt(3) != M.stou('\u00e9') && surNam.charAt(3) != M.stou('\u00ea') &&
                        surNam.charAt(3) != M.stou('\u00eb') && surNam.charAt(3) != M.stou('\u00d1')) {

                    nName[0] = "\u00b9\u00d2\u00c2";
                    nName[1] = surNam.substring(3);
                    return nName;
                }
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00b9\u00d2\u00a7\u00ca\u00d2\u00c7")) == 0) {
                // Here the following character is read at index 6. This six-character prefix
                // shares its first three characters with the prefix in the next block, so it must
                // be tested first for the longer match to win.
                if (surNam.charAt(6) != M.stou('\u00d0') && surNam.charAt(6) != M.stou('\u00d2') &&
                        surNam.charAt(6) != M.stou('\u00d4') && surNam.charAt(6) != M.stou('\u00d5') &&
                        surNam.charAt(6) != M.stou('\u00d8') && surNam.charAt(6) != M.stou('\u00d9') &&
                        surNam.charAt(6) != M.stou('\u00d1') && surNam.charAt(6) != M.stou('\u00d3') &&
                        surNam.charAt(6) != M.stou('\u00d7') && surNam.charAt(6) != M.stou('\u00e8') &&
                        surNam.charAt(6) != M.stou('\u00e9') && surNam.charAt(6) != M.stou('\u00ea') &&
                        surNam.charAt(6) != M.stou('\u00eb')) {
                    nName[0] = "\u00b9\u00d2\u00a7\u00ca\u00d2\u00c7";
                    nName[1] = surNam.substring(6);
                    return nName;
                }
            }
        }
        if (surNam.length() > 3) {
            if (M.cmps(surNam.substring(0, 3), M.stou("\u00b9\u00d2\u00a7")) == 0) {
                if (surNam.charAt(3) != M.stou('\u00d0') && surNam.charAt(3) != M.stou('\u00d2') &&
                        surNam.charAt(3) != M.stou('\u00d4') && surNam.charAt(3) != M.stou('\u00d5') &&
                        surNam.charAt(3) != M.stou('\u00d8') && surNam.charAt(3) != M.stou('\u00d9') &&
                        surNam.charAt(3) != M.stou('\u00d1') && surNam.charAt(3) != M.stou('\u00d3') &&
                        surNam.charAt(3) != M.stou('\u00d7') && surNam.charAt(3) != M.stou('\u00e8') &&
                        surNam.charAt(3) != M.stou('\u00e9') && surNam.charAt(3) != M.stou('\u00ea') &&
                        surNam.charAt(3) != M.stou('\u00eb') && surNam.charAt(3) != M.stou('\u00d1')) {

                    nName[0] = "\u00b9\u00d2\u00a7";
                    nName[1] = surNam.substring(3);
                    return nName;
                }
            }
        }

        // Reached by values that the exclusion in the earlier three-character test passed over, so
        // this longer prefix is split off whole.
        if (surNam.length() > 8) {
            if (M.cmps(surNam.substring(0, 8), M.stou("\u00b9\u00d2\u00c2\u00e1\u00be\u00b7\u00c2\u00ec")) == 0) {
                nName[0] = "\u00b9\u00d2\u00c2\u00e1\u00be\u00b7\u00c2\u00ec";
                nName[1] = surNam.substring(8);
                return nName;
            }
        }

        if (surNam.length() > 3) {
            if (M.cmps(surNam.substring(0, 3), M.stou("\u00b4\u00c3.")) == 0) {
                nName[0] = "\u00b4\u00c3.";
                nName[1] = surNam.substring(3);
                return nName;
            }
        }
        // Two-character prefixes need at least three characters in total, so a value that is only
        // the prefix comes back unchanged.
        if (surNam.length() > 2) {
            if (M.cmps(surNam.substring(0, 2), M.stou("\u00c8.")) == 0) {
                nName[0] = "\u00c8.";
                nName[1] = surNam.substring(2);
                return nName;
            }
        }

        if (surNam.length() > 8) {
            if (M.cmps(surNam.substring(0, 8), M.stou("\u00be\u00d1\u00b9\u00a8\u00e8\u00d2\u00e2\u00b7")) == 0) {
                nName[0] = "\u00be\u00d1\u00b9\u00a8\u00e8\u00d2\u00e2\u00b7";
                nName[1] = surNam.substring(8);
                return nName;
            }
        }

        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00be.\u00b5.\u00b5.")) == 0) {
                nName[0] = "\u00be.\u00b5.\u00b5.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }

        if (surNam.length() > 4) {
            if (M.cmps(surNam.substring(0, 4), M.stou("\u00b9.\u00ca.")) == 0) {
                nName[0] = "\u00b9.\u00ca.";
                nName[1] = surNam.substring(4);
                return nName;
            }
        }

        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00be.\u00a8.\u00cd.")) == 0) {
                nName[0] = "\u00be.\u00a8.\u00cd.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }

        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00a8.\u00ca.\u00cd.")) == 0) {
                nName[0] = "\u00a8.\u00ca.\u00cd.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }

        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00b9.\u00c7.\u00cd.")) == 0) {
                nName[0] = "\u00b9.\u00c7.\u00cd.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }

        if (surNam.length() > 4) {
            if (M.cmps(surNam.substring(0, 4), M.stou("\u00b9.\u00b7.")) == 0) {
                nName[0] = "\u00b9.\u00b7.";
                nName[1] = surNam.substring(4);
                return nName;
            }
        }

        if (surNam.length() > 4) {
            if (M.cmps(surNam.substring(0, 4), M.stou("\u00b4.\u00b5.")) == 0) {
                nName[0] = "\u00b4.\u00b5.";
                nName[1] = surNam.substring(4);
                return nName;
            }
        }

        if (surNam.length() > 11) {
            if (M.cmps(surNam.substring(0, 11), M.stou("\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8 \u00c3.\u00b7.")) == 0) {
                nName[0] = "\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8 \u00c3.\u00b7.";
                nName[1] = surNam.substring(11);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00ca.\u00b5.\u00b7.")) == 0) {
                nName[0] = "\u00ca.\u00b5.\u00b7.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00be.\u00b5.\u00b7.")) == 0) {
                nName[0] = "\u00be.\u00b5.\u00b7.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 2) {
            if (M.cmps(surNam.substring(0, 2), M.stou("\u00cd.")) == 0) {
                nName[0] = "\u00cd.";
                nName[1] = surNam.substring(2);
                return nName;
            }
        }
        if (surNam.length() > 3) {
            if (M.cmps(surNam.substring(0, 3), M.stou("\u00b4\u00c3.")) == 0) {
                nName[0] = "\u00b4\u00c3.";
                nName[1] = surNam.substring(3);
                return nName;
            }
        }

        if (surNam.length() > 2) {
            if (M.cmps(surNam.substring(0, 2), M.stou("\u00c8.")) == 0) {
                nName[0] = "\u00c8.";
                nName[1] = surNam.substring(2);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00be.\u00b5.\u00b5.")) == 0) {
                nName[0] = "\u00be.\u00b5.\u00b5.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 4) {
            if (M.cmps(surNam.substring(0, 4), M.stou("\u00b9.\u00ca.")) == 0) {
                nName[0] = "\u00b9.\u00ca.";
                nName[1] = surNam.substring(4);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00be.\u00a8.\u00cd.")) == 0) {
                nName[0] = "\u00be.\u00a8.\u00cd.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00a8.\u00ca.\u00cd.")) == 0) {
                nName[0] = "\u00a8.\u00ca.\u00cd.";
                nName[1] = surNam.substring(6);
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00b9.\u00c7.\u00cd.")) == 0) {
                nName[0] = "\u00b9.\u00c7.\u00cd.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 4) {
            if (M.cmps(surNam.substring(0, 4), M.stou("\u00b9.\u00b7.")) == 0) {
                nName[0] = "\u00b9.\u00b7.";
                nName[1] = surNam.substring(4);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00ca.\u00b5.\u00b7.")) == 0) {
                nName[0] = "\u00ca.\u00b5.\u00b7.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00be.\u00b5.\u00b7.")) == 0) {
                nName[0] = "\u00be.\u00b5.\u00b7.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00be.\u00a8.\u00a8.")) == 0) {
                nName[0] = "\u00be.\u00a8.\u00a8.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00c3.\u00b5.\u00cd.")) == 0) {
                nName[0] = "\u00c3.\u00b5.\u00cd.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00c3.\u00b5.\u00b5.")) == 0) {
                nName[0] = "\u00c3.\u00b5.\u00b5.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00ca.\u00b5.\u00cd.")) == 0) {
                nName[0] = "\u00ca.\u00b5.\u00cd.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }

        if (surNam.length() > 12) {
            if (M.cmps(surNam.substring(0, 12),
                    M.stou("\u00e0\u00c3\u00d7\u00cd\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1")) == 0) {
                nName[0] = "\u00e0\u00c3\u00d7\u00cd\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1";
                nName[1] = surNam.substring(12);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00be.\u00a8.\u00cd.")) == 0) {
                nName[0] = "\u00be.\u00a8.\u00cd.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 4) {
            if (M.cmps(surNam.substring(0, 4), M.stou("\u00c3.\u00b7.")) == 0) {
                nName[0] = "\u00c3.\u00b7.";
                nName[1] = surNam.substring(4);
                return nName;
            }
        }
        if (surNam.length() > 4) {
            if (M.cmps(surNam.substring(0, 4), M.stou("\u00a8.\u00cd.")) == 0) {
                nName[0] = "\u00a8.\u00cd.";
                nName[1] = surNam.substring(4);
                return nName;
            }
        }
        if (surNam.length() > 3) {
            if (M.cmps(surNam.substring(0, 3), M.stou("\u00be\u00ad.")) == 0) {
                nName[0] = "\u00be\u00ad.";
                nName[1] = surNam.substring(3);
                return nName;
            }
        }
        if (surNam.length() > 3) {
            if (M.cmps(surNam.substring(0, 3), M.stou("\u00b9\u00be.")) == 0) {
                nName[0] = "\u00b9\u00be.";
                nName[1] = surNam.substring(3);
                return nName;
            }
        }
        if (surNam.length() > 3) {
            if (M.cmps(surNam.substring(0, 3), M.stou("\u00b9\u00ca.")) == 0) {
                nName[0] = "\u00b9\u00ca.";
                nName[1] = surNam.substring(3);
                return nName;
            }
        }
        if (surNam.length() > 3) {
            if (M.cmps(surNam.substring(0, 3), M.stou("\u00b4\u00b5.")) == 0) {
                nName[0] = "\u00b4\u00b5.";
                nName[1] = surNam.substring(3);
                return nName;
            }
        }
        // Skipped for values that begin with the eight-character prefix tested further down, which
        // starts with these four characters. Those values are split after eight characters instead
        // of four.
        if (surNam.length() > 4) {
            if (M.cmps(surNam.substring(0, 4), M.stou("\u00be.\u00b7.")) == 0
                    && !(surNam.length() > 8 && M.cmps(surNam.substring(0, 8), M.stou("\u00be.\u00b7.\u00cb\u00ad\u00d4\u00a7")) == 0)) {
                nName[0] = "\u00be.\u00b7.";
                nName[1] = surNam.substring(4);
                return nName;
            }
        }
        // Same exclusion as the block above, for a different four-character prefix and the
        // eight-character prefix built on it further down.
        if (surNam.length() > 4) {
            if (M.cmps(surNam.substring(0, 4), M.stou("\u00be.\u00cd.")) == 0
                    && !(surNam.length() > 8 && M.cmps(surNam.substring(0, 8), M.stou("\u00be.\u00cd.\u00cb\u00ad\u00d4\u00a7")) == 0)) {
                nName[0] = "\u00be.\u00cd.";
                nName[1] = surNam.substring(4);
                return nName;
            }
        }
        if (surNam.length() > 4) {
            if (M.cmps(surNam.substring(0, 4), M.stou("\u00ca.\u00cd.")) == 0) {
                nName[0] = "\u00ca.\u00cd.";
                nName[1] = surNam.substring(4);
                return nName;
            }
        }

        if (surNam.length() > 7) {
            if (M.cmps(surNam.substring(0, 7), M.stou("\u00c3\u00e9\u00cd\u00c2\u00b5\u00c3\u00d5")) == 0) {
                nName[0] = "\u00c3\u00e9\u00cd\u00c2\u00b5\u00c3\u00d5";
                nName[1] = surNam.substring(7);
                return nName;
            }
        }
        if (surNam.length() > 8) {
            if (M.cmps(surNam.substring(0, 8), M.stou("\u00be.\u00b7.\u00cb\u00ad\u00d4\u00a7")) == 0) {
                nName[0] = "\u00be.\u00b7.\u00cb\u00ad\u00d4\u00a7";
                nName[1] = surNam.substring(8);
                return nName;
            }
        }
        if (surNam.length() > 7) {
            if (M.cmps(surNam.substring(0, 7), M.stou("\u00be.\u00b7\u00cb\u00ad\u00d4\u00a7")) == 0) {
                nName[0] = "\u00be.\u00b7\u00cb\u00ad\u00d4\u00a7";
                nName[1] = surNam.substring(7);
                return nName;
            }
        }
        if (surNam.length() > 8) {
            if (M.cmps(surNam.substring(0, 8), M.stou("\u00be.\u00cd.\u00cb\u00ad\u00d4\u00a7")) == 0) {
                nName[0] = "\u00be.\u00cd.\u00cb\u00ad\u00d4\u00a7";
                nName[1] = surNam.substring(8);
                return nName;
            }
        }
        if (surNam.length() > 7) {
            if (M.cmps(surNam.substring(0, 7), M.stou("\u00bc\u00aa.\u00c8\u00b5\u00c3.")) == 0) {
                nName[0] = "\u00bc\u00aa.\u00c8\u00b5\u00c3.";
                nName[1] = surNam.substring(7);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00c3\u00c8.\u00b4\u00c3.")) == 0) {
                nName[0] = "\u00c3\u00c8.\u00b4\u00c3.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 3) {
            if (M.cmps(surNam.substring(0, 3), M.stou("\u00c3\u00c8.")) == 0) {
                nName[0] = "\u00c3\u00c8.";
                nName[1] = surNam.substring(3);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00bc\u00c8.\u00b4\u00c3.")) == 0) {
                nName[0] = "\u00bc\u00c8.\u00b4\u00c3.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        // Excludes values that begin with the eleven-character prefix tested further down, which
        // contains spaces and starts with these three characters. Without it, those values would
        // be split after three characters.
        if (surNam.length() > 3) {
            if (M.cmps(surNam.substring(0, 3), M.stou("\u00bc\u00c8.")) == 0
                    && !(surNam.length() > 11 && M.cmps(surNam.substring(0, 11), M.stou("\u00bc\u00c8. \u00b4\u00c3. \u00c0\u00ad.")) == 0)) {
                nName[0] = "\u00bc\u00c8.";
                nName[1] = surNam.substring(3);
                return nName;
            }
        }
        if (surNam.length() > 3) {
            if (M.cmps(surNam.substring(0, 3), M.stou("\u00b9\u00ad.")) == 0) {
                nName[0] = "\u00b9\u00ad.";
                nName[1] = surNam.substring(3);
                return nName;
            }
        }

        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00a8\u00e8\u00d2\u00e0\u00cd\u00a1")) == 0) {
                nName[0] = "\u00a8\u00e8\u00d2\u00e0\u00cd\u00a1";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 7) {
            if (M.cmps(surNam.substring(0, 7), M.stou("\u00c3\u00e9\u00cd\u00c2\u00e0\u00cd\u00a1")) == 0) {
                nName[0] = "\u00c3\u00e9\u00cd\u00c2\u00e0\u00cd\u00a1";
                nName[1] = surNam.substring(7);
                return nName;
            }
        }
        if (surNam.length() > 7) {
            if (M.cmps(surNam.substring(0, 7), M.stou("\u00e0\u00c3\u00d7\u00cd\u00e0\u00cd\u00a1")) == 0) {
                nName[0] = "\u00e0\u00c3\u00d7\u00cd\u00e0\u00cd\u00a1";
                nName[1] = surNam.substring(7);
                return nName;
            }
        }
        if (surNam.length() > 5) {
            if (M.cmps(surNam.substring(0, 5), M.stou("\u00ca\u00be.\u00ad.")) == 0) {
                nName[0] = "\u00ca\u00be.\u00ad.";
                nName[1] = surNam.substring(5);
                return nName;
            }
        }
        if (surNam.length() > 3) {
            if (M.cmps(surNam.substring(0, 3), M.stou("\u00b9\u00be.")) == 0) {
                nName[0] = "\u00b9\u00be.";
                nName[1] = surNam.substring(3);
                return nName;
            }
        }
        // Reached by the values the exclusion in the earlier three-character test passed over.
        if (surNam.length() > 11) {
            if (M.cmps(surNam.substring(0, 11), M.stou("\u00bc\u00c8. \u00b4\u00c3. \u00c0\u00ad.")) == 0) {
                nName[0] = "\u00bc\u00c8. \u00b4\u00c3. \u00c0\u00ad.";
                nName[1] = surNam.substring(11);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00be.\u00b5.\u00be.")) == 0) {
                nName[0] = "\u00be.\u00b5.\u00be.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00c3.\u00b5.\u00b7.")) == 0) {
                nName[0] = "\u00c3.\u00b5.\u00b7.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 3) {
            if (M.cmps(surNam.substring(0, 3), M.stou("\u00c3\u00b7.")) == 0) {
                nName[0] = "\u00c3\u00b7.";
                nName[1] = surNam.substring(3);
                return nName;
            }
        }
        if (surNam.length() > 4) {
            if (M.cmps(surNam.substring(0, 4), M.stou("\u00c3.\u00cd.")) == 0) {
                nName[0] = "\u00c3.\u00cd.";
                nName[1] = surNam.substring(4);
                return nName;
            }
        }
        if (surNam.length() > 4) {
            if (M.cmps(surNam.substring(0, 4), M.stou("\u00be.\u00ad.")) == 0) {
                nName[0] = "\u00be.\u00ad.";
                nName[1] = surNam.substring(4);
                return nName;
            }
        }
        if (surNam.length() > 4) {
            if (M.cmps(surNam.substring(0, 4), M.stou("\u00b9.\u00be.")) == 0) {
                nName[0] = "\u00b9.\u00be.";
                nName[1] = surNam.substring(4);
                return nName;
            }
        }
        if (surNam.length() > 3) {
            if (M.cmps(surNam.substring(0, 3), M.stou("\u00c0\u00ad.")) == 0) {
                nName[0] = "\u00c0\u00ad.";
                nName[1] = surNam.substring(3);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00b9.\u00c7.\u00cd.")) == 0) {
                nName[0] = "\u00b9.\u00c7.\u00cd.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 9) {
            if (M.cmps(surNam.substring(0, 9), M.stou("\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8\u00c3\u00b7.")) == 0) {
                nName[0] = "\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8\u00c3\u00b7.";
                nName[1] = surNam.substring(9);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00ca.\u00b5.\u00b5.")) == 0) {
                nName[0] = "\u00ca.\u00b5.\u00b5.";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        // The nine-character form with a space and the eight-character form without one are tried
        // before the four-character prefix they both begin with. The shorter prefix therefore
        // takes only values that neither longer one matched.
        if (surNam.length() > 9) {
            if (M.cmps(surNam.substring(0, 9), M.stou("\u00b9.\u00b5. \u00cb\u00ad\u00d4\u00a7")) == 0) {
                nName[0] = "\u00b9.\u00b5. \u00cb\u00ad\u00d4\u00a7";
                nName[1] = surNam.substring(9);
                return nName;
            }
        }
        if (surNam.length() > 8) {
            if (M.cmps(surNam.substring(0, 8), M.stou("\u00b9.\u00b5.\u00cb\u00ad\u00d4\u00a7")) == 0) {
                nName[0] = "\u00b9.\u00b5.\u00cb\u00ad\u00d4\u00a7";
                nName[1] = surNam.substring(8);
                return nName;
            }
        }
        if (surNam.length() > 4) {
            if (M.cmps(surNam.substring(0, 4), M.stou("\u00b9.\u00b5.")) == 0) {
                nName[0] = "\u00b9.\u00b5.";
                nName[1] = surNam.substring(4);
                return nName;
            }
        }
        if (surNam.length() > 6) {
            if (M.cmps(surNam.substring(0, 6), M.stou("\u00be\u00d1\u00b9\u00b5\u00c3\u00d5")) == 0) {
                nName[0] = "\u00be\u00d1\u00b9\u00b5\u00c3\u00d5";
                nName[1] = surNam.substring(6);
                return nName;
            }
        }
        if (surNam.length() > 9) {
            if (M.cmps(surNam.substring(0, 9), M.stou("\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8\u00c3\u00b5.")) == 0) {
                nName[0] = "\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8\u00c3\u00b5.";
                nName[1] = surNam.substring(9);
                return nName;
            }
        }
        if (surNam.length() > 13) {
            if (M.cmps(surNam.substring(0, 13),
                    M.stou("\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8\u00c3\u00e9\u00cd\u00c2\u00b5\u00c3\u00d5")) == 0) {
                nName[0] = "\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8\u00c3\u00e9\u00cd\u00c2\u00b5\u00c3\u00d5";
                nName[1] = surNam.substring(13);
                return nName;
            }
        }
        // This sixteen-character prefix begins with the twelve-character prefix of the next block,
        // so it must be tested first, or the remainder would keep the extra four characters.
        if (surNam.length() > 16) {
            if (M.cmps(surNam.substring(0, 16),
                    M.stou("\u00b9\u00d2\u00c7\u00d2\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1\u00cb\u00ad\u00d4\u00a7")) == 0) {
                nName[0] = "\u00b9\u00d2\u00c7\u00d2\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1\u00cb\u00ad\u00d4\u00a7";
                nName[1] = surNam.substring(16);
                return nName;
            }
        }
        if (surNam.length() > 12) {
            if (M.cmps(surNam.substring(0, 12),
                    M.stou("\u00b9\u00d2\u00c7\u00d2\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1")) == 0) {
                nName[0] = "\u00b9\u00d2\u00c7\u00d2\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1";
                nName[1] = surNam.substring(12);
                return nName;
            }
        }
        // The last test in the chain; as everywhere above, the first match in this order decides
        // the split.
        if (surNam.length() > 14) {
            if (M.cmps(surNam.substring(0, 14),
                    M.stou("\u00be\u00d1\u00b9\u00a8\u00e8\u00d2\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1")) == 0) {
                nName[0] = "\u00be\u00d1\u00b9\u00a8\u00e8\u00d2\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1";
                nName[1] = surNam.substring(14);
                return nName;
            }
        }
        // No test matched, so both inputs come back as given. The caller then keeps rec[2] whole
        // and keeps rec[1] unless it was blank.
        return nName;
    }

    /**
     * Runs the whole pass by creating an instance. The instance is not used afterwards, and the
     * argument only feeds the printed fileName.
     */
    public static void main(String[] args) {
        DelDuplicate aDelDuplicate = new DelDuplicate("Q-Goal_DB (\u00aa\u00d7\u00e8\u00cd-\u00b9\u00d2\u00c1\u00ca\u00a1\u00d8\u00c5)_S.1_031209");
    }

}
