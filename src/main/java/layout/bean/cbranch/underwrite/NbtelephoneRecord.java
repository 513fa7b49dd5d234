/*
 * Turns an NbtelephoneBean into a Record under the layout name nbtelephone@cbranch, and turns a
 * Record back by casting what BeanRecord.toBean returns to NbtelephoneBean.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbtelephoneBean and a Record of nbtelephone@cbranch.
public class NbtelephoneRecord {
	public static Record getRecord(NbtelephoneBean bean) {
		return BeanRecord.toRecord(bean, "nbtelephone@cbranch");
	}

	public static NbtelephoneBean getNbtelephoneBean(Record record) {
		return (NbtelephoneBean) BeanRecord.toBean(record, NbtelephoneBean.class);
	}
}
