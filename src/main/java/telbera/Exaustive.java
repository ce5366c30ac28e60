package telbera;

import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public class Exaustive {

	
	private static String[] build(String... args){
		return args;
	}
	
	public static void main(String[] bla){
		List<String[]> args = new LinkedList<>();
		args.add(build("C","100"));
		args.add(build("D","500"));
		args.add(build("I","1"));
		args.add(build("C","100"));
		args.add(build("I","1"));
		args.add(build("I","1"));
		System.out.println(run("; ", "%s-%s+%s=%s+%s+%s", args));
	}
	
	private static String run(String delim, String format, List<String[]> vars){
		// The cast to Object[] spreads the array as the format's varargs instead of passing it as
		// one argument.
		List<String> formatted = run(vars).stream().map(r -> String.format(format, (Object[])r)).collect(Collectors.toList());
		return String.join(delim, formatted);
	}
	
	// builds every combination of one option per entry; consumes the given list
	private static List<String[]> run(List<String[]> vars) {
		List<String[]> result = new LinkedList<>();
		if(vars.isEmpty()){
			// The base case holds one tuple rather than none, so the product has one entry per
			// combination. Its trailing "" is a seventh element, which String.format ignores.
			result.add(new String[]{""});
			return result;
		} else {
			String[] head = vars.remove(0);
			List<String[]> run = run(vars);
			for(String h : head){
				for(String[] r : run){
					// Prepends h to each tail tuple. With two options at each of six positions
					// this yields 2^6 = 64 arrays of length 7.
					String[] n = new String[r.length + 1];
					System.arraycopy(r, 0, n, 1, r.length);
					n[0] = h;
					result.add(n);
				}
				
			}
			return result;
		}
	}
}
