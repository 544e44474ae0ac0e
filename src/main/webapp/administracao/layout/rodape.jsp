<hr>
</body>
</html>
