/*
 * Holds an immutable source range, from a first line and column to a last line and column, plus a
 * position type. The constructors without a type default it to PROGRAM, and the deprecated ones
 * set both lines to the same value. preceds, overlaps and contains compare ranges by line first
 * and then by column. compareTo orders positions by first line, first column, last line, last
 * column and then type ordinal. equals and hashCode use all five fields.
 */
package com.ibm.haifa.plan.calculus;

/***
 * This class is intended to hold the exact source position from whence a
 * specification object originates.
 * 
 */
public class SourcePosition implements Comparable<SourcePosition> {
	private static final String copyright = "Example Corp Confidential OCO Source Materials "
			+ "© Copyright Example Corp.  2010.  "
			+ " All Rights Reserved. "
			+ "The source code for this program is not published or otherwise divested of its trade secrets,"
			+ " irrespective of what has been deposited with the U.S. Copyright Office.";

	private final int firstLine;
	private final int lastLine;
	private final int firstColumn;
	private final int lastColumn;
	private final PositionType type;

	/**
	 * Deprecated alias for position with one line only.
	 */
	@Deprecated
	public SourcePosition(int line, int firstColumn, int lastColumn,
			PositionType posType) {
		this.firstLine = line;
		this.lastLine = line;
		this.firstColumn = firstColumn;
		this.lastColumn = lastColumn;
		this.type = posType;
	}

	/**
	 * Deprecated alias for position with one line only.
	 */
	@Deprecated
	public SourcePosition(int line, int firstColumn, int lastColumn) {
		// Same as the single-line form with the type defaulting to PROGRAM.
		this(line, firstColumn, lastColumn, PositionType.PROGRAM);
	}

	public SourcePosition(int firstLine, int firstColumn, int lastLine,
			int lastColumn, PositionType posType) {
		this.firstLine = firstLine;
		this.lastLine = lastLine;
		this.firstColumn = firstColumn;
		this.lastColumn = lastColumn;
		this.type = posType;
	}

	public SourcePosition(int firstLine, int firstColumn, int lastLine,
			int lastColumn) {
		// Same as the full constructor with the type defaulting to PROGRAM.
		this(firstLine, firstColumn, lastLine, lastColumn, PositionType.PROGRAM);
	}

	public int getFirstLine() {
		return firstLine;
	}

	public int getFirstColumn() {
		return firstColumn;
	}

	public int getLastLine() {
		return lastLine;
	}

	public int getLastColumn() {
		return lastColumn;
	}

	public PositionType getType() {
		return type;
	}

	/**
	 * Strict comparison: a range ending at 3[8] precedes one starting at 3[9], but not one
	 * starting at 3[8], so a shared end column counts as touching.
	 */
	public boolean preceds(SourcePosition pos) {
		if (getLastLine() < pos.getFirstLine()
				|| (getLastLine() == pos.getFirstLine() && getLastColumn() < pos
						.getFirstColumn())) {
			return true;
		}
		return false;
	}

	public boolean overlaps(SourcePosition pos) {
		// Two ranges overlap exactly when neither precedes the other; 3[1:8] and 3[8:12] therefore
		// overlap.
		if (pos.preceds(this) || this.preceds(pos)) {
			return false;
		}
		return true;
	}

	public boolean contains(SourcePosition pos) {
		// Inclusive at both ends: 1[0] to 5[10] contains 2[3] to 5[10], and every range contains
		// itself.
		if ((getFirstLine() < pos.getFirstLine() || (getFirstLine() == pos
				.getFirstLine() && getFirstColumn() <= pos.getFirstColumn()))
				&& (getLastLine() > pos.getLastLine() || (getLastLine() == pos
						.getLastLine() && getLastColumn() >= pos
						.getLastColumn()))) {
			return true;
		}
		return false;
	}

	public String toString() {
		String result = firstLine + "";
		// A negative first column leaves out all column details, so only the first line and the
		// type code are printed.
		if (firstColumn >= 0) {
			if (firstLine == lastLine) {
				// A single-line range prints as line[first:last], and a multi-line one as
				// first[col]:last[col], each followed by the type code.
				result += "[" + firstColumn + ":" + lastColumn + "]";
			} else {
				result += "[" + firstColumn + "]" + ":" + lastLine + "["
						+ lastColumn + "]";
			}
		}
		result += "(" + type.getCode() + ")";
		return result;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + firstColumn;
		result = prime * result + lastColumn;
		result = prime * result + firstLine;
		result = prime * result + lastLine;
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SourcePosition other = (SourcePosition) obj;
		if (firstColumn != other.firstColumn)
			return false;
		if (lastColumn != other.lastColumn)
			return false;
		if (firstLine != other.firstLine)
			return false;
		if (lastLine != other.lastLine)
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		return true;
	}

	@Override
	public int compareTo(SourcePosition that) {
		int dfl = this.firstLine - that.firstLine;
		if (dfl != 0)
			return dfl;

		int dfc = this.firstColumn - that.firstColumn;
		if (dfc != 0)
			return dfc;

		int dll = this.lastLine - that.lastLine;
		if (dll != 0)
			return dll;

		int dlc = this.lastColumn - that.lastColumn;
		if (dlc != 0)
			return dlc;

		// Ties on every coordinate are broken by the declaration order of the position types.
		int dt = this.type.ordinal() - that.type.ordinal();
		if (dt != 0)
			return dt;

		return 0;
	}
}
