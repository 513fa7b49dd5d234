/*
 * Converts an NbtraineeBean to a Record of layout nbtrainee@cbranch through BeanRecord.toRecord,
 * and reads one back by casting BeanRecord.toBean's result to NbtraineeBean.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbtraineeBean and a Record of nbtrainee@cbranch.
public class NbtraineeRecord {
	public static Record getRecord(NbtraineeBean bean) {
		return BeanRecord.toRecord(bean, "nbtrainee@cbranch");
	}

	public static NbtraineeBean getNbtraineeBean(Record record) {
		return (NbtraineeBean) BeanRecord.toBean(record, NbtraineeBean.class);
	}
}
