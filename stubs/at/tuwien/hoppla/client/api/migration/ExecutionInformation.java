// Stands in for the host program's API.
package at.tuwien.hoppla.client.api.migration;

public interface ExecutionInformation
{
    boolean isSuccessful();

    String getOutput();

    String getErrorOutput();

    long getDuration();
}
