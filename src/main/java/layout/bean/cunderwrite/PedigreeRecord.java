/*
 * Wraps BeanRecord for pedigree@cunderwrite: getRecord builds a Record from a PedigreeBean, and
 * getPedigreeBean casts the result of the reverse conversion.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PedigreeBean and a Record of pedigree@cunderwrite.
public class PedigreeRecord {
	public static Record getRecord(PedigreeBean bean) {
		return BeanRecord.toRecord(bean, "pedigree@cunderwrite");
	}

	public static PedigreeBean getPedigreeBean(Record record) {
		return (PedigreeBean) BeanRecord.toBean(record, PedigreeBean.class);
	}
}
