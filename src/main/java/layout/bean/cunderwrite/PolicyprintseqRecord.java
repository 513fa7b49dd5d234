/*
 * Stateless helpers: getRecord hands the bean and the policyprintseq layout name to BeanRecord,
 * and getPolicyprintseqBean casts BeanRecord's result back to the bean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PolicyprintseqBean and a Record of policyprintseq@cunderwrite.
public class PolicyprintseqRecord {
	public static Record getRecord(PolicyprintseqBean bean) {
		return BeanRecord.toRecord(bean, "policyprintseq@cunderwrite");
	}

	public static PolicyprintseqBean getPolicyprintseqBean(Record record) {
		return (PolicyprintseqBean) BeanRecord.toBean(record, PolicyprintseqBean.class);
	}
}
