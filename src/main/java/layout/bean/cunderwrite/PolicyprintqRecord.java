/*
 * Stateless helpers that delegate to BeanRecord with the policyprintq layout name.
 * getPolicyprintqBean casts the result, so a result of another type throws ClassCastException.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PolicyprintqBean and a Record of policyprintq@cunderwrite.
public class PolicyprintqRecord {
	public static Record getRecord(PolicyprintqBean bean) {
		return BeanRecord.toRecord(bean, "policyprintq@cunderwrite");
	}

	public static PolicyprintqBean getPolicyprintqBean(Record record) {
		return (PolicyprintqBean) BeanRecord.toBean(record, PolicyprintqBean.class);
	}
}
