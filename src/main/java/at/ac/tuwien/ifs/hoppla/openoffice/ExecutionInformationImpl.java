/*
 * Immutable value holder for the result of one migration run: whether it succeeded, its standard
 * and error output text, and how long it took, all fixed by the constructor.
 */
package at.ac.tuwien.ifs.hoppla.openoffice;

import at.tuwien.hoppla.client.api.migration.ExecutionInformation;

/**
 * Default implementation of ExecutionInformation using
 * simple class variables.
 */
public class ExecutionInformationImpl implements ExecutionInformation
{
	private boolean isSuccessful;
	private String output;
	private String errorOutput;
	private long duration;

	/**
	 * Arguments come in the order duration, error output, output, success flag, so callers must
	 * not swap the two strings.
	 */
	public ExecutionInformationImpl(long duration, String errorOutput, String output, boolean successful) {
		this.duration = duration;
		this.errorOutput = errorOutput;
		this.isSuccessful = successful;
		this.output = output;
	}

	public boolean isSuccessful() {
		return isSuccessful;
	}

	public String getOutput() {
		return output;
	}

	public String getErrorOutput() {
		return errorOutput;
	}

	public long getDuration() {
		return duration;
	}
}
