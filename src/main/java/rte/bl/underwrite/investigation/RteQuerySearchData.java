/*
 * Runs a text query of the form "select a:b fromfile file where index=value" and returns the
 * chosen fields of one record. Example: "select a:b fromfile emp where 1=0001" gives field list
 * "a:b", file "emp" and key parts "1" and "0001". The file is opened, positioned by index and key,
 * and each listed field is read into a String array returned with code 0. Malformed text returns
 * -1; failures while opening or positioning return 1.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteQuerySearchData implements Task {

    Mrecord trec;
    /*
      select a:b:c fromfile filename where keyIndex = keyValue
      ('*' instead of the field list returns all fields)
     */
    @Override
    public Result execute(Object o) {
        if (!(o instanceof String)) {
            return new Result(M.stou("Parameter must be query to update "), -1);
        }

        String cpm = ((String) o).trim();

        // The trimmed query must begin with "select". substring(7) then drops those six letters
        // and the character after them.
        if (cpm.indexOf("select") != 0) {
            return new Result(M.stou("Invalid Query (not have 'select') : see manual to use "), -1);
        }
        cpm = cpm.substring(7).trim();

        int k = cpm.indexOf("fromfile");
        if (k < 0) {
            return new Result(M.stou("Invalid Query (not have 'fromfile') : see manual to use "), -1);
        }
        System.out.println("query == " + cpm + " idx of where  " + k);
        String filed = cpm.substring(0, k).trim();
        // Adding 8 skips the word "fromfile" itself.
        cpm = cpm.substring(k + 8).trim();

        int idx = cpm.indexOf("where");
        if (idx < 0) {
            return new Result(M.stou("Invalid Query (not have 'where') : see manual to use "), -1);
        }
        String fn = cpm.substring(0, idx).trim();
        String v = cpm.substring(idx + 5).trim();

        // Exactly one "=" is allowed, so a key value that contains "=" is rejected.
        String sk[] = v.split("=");
        try {
            if (sk.length != 2) {
                return new Result(M.stou("Invalid key to search ") + v, -1);
            }

            trec = CFile.opens(fn);
            // sk[0], converted by M.ctoi, is passed to start; false means the index cannot be
            // used.
            if (!trec.start(M.ctoi(sk[0]))) {
                return new Result(M.stou("Invalid Key to start  ") + sk[0], 1);
            }

            if (!trec.equal(sk[1].trim())) {
                return new Result(M.stou("Can not Key value ") + sk[1], 1);
            }

            String f[];
            // A leading '*' takes every field name from the file layout. An empty field list makes
            // charAt throw, which the catch reports as code 1.
            if (filed.charAt(0) == '*') {
                f = trec.layout().fieldName();

            } else {
                f = filed.split(":");
            }

            int n = f.length;
            String rec[] = new String[n];
            for (int i = 0; i < n; i++) {
                rec[i] = trec.get(f[i].trim());

            }
            return new Result(rec, 0);

        } catch (Exception e) {
            return new Result(e.getMessage(), 1);
        }
    }
}
