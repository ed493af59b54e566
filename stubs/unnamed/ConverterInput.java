// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: the input a Converter reads.
package unnamed;

public class ConverterInput extends bw3 {
}
