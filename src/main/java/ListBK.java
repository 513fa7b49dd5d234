/*
 * Reads bookContent.txt line by line, prefixes each trimmed line with "2553" to form a bookpool
 * key, and prints the book number and sendDocDate of found books whose printStatus begins with
 * 'N'.
 */
import java.io.FileInputStream;

import manit.Masic;
import manit.Mrecord;

class ListBK {
    public static void main(String args[]) {
        try {
        FileInputStream fi = new FileInputStream("bookContent.txt");
        Mrecord bookpool = Masic.opens("bookpool@cunderwrite");
        byte data[] = new byte[fi.available()];
        fi.read(data);
        // Lines are split on "\n" only, and trim() in the lookup removes any trailing carriage
        // return or spaces.
        String line[] = new String(data).split("\n");
        for (int i=0;i<line.length;i++) {
            if (bookpool.equal("2553"+line[i].trim()) && bookpool.get("printStatus").charAt(0) == 'N')
                System.out.println(bookpool.get("bookNo")+" "+bookpool.get("sendDocDate"));
        }
        bookpool.close();
        }
        catch (Exception e) {
            System.out.println("Error = "+e.getMessage());
        }
    }
}
